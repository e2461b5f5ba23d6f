// Stand-in for clearcut's byte string: protobuf-java's ByteString of the given bytes.
package com.google.android.gms.internal.clearcut;

import com.google.protobuf.ByteString;

public final class n_2 {
    public final ByteString a;

    public n_2(byte[] bytes) {
        a = ByteString.copyFrom(bytes);
    }
}
