// Stand-in for the ads SDK's flag registry: the flag that allows a background initialization (off).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class FlagRegistry {
    public static final Flag initOnBgThread = new Flag("init_on_bg_thread", Boolean.FALSE);

    public static void initialize(Context context) {
    }
}
