// Stand-in for the ads SDK's small int holder (ll.b is the one of value 0).
package com.google.android.gms.internal.ads;

public final class kl {
    public final int a;

    public kl(int value) {
        a = value;
    }
}
