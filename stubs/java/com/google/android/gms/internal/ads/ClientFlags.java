// Stand-in for the ads SDK's client flags: which background executor may initialize (neither).
package com.google.android.gms.internal.ads;

public final class ClientFlags {
    public static final Flag initOnSingleBgThread = new Flag("init_on_single_bg_thread", Boolean.FALSE);
    public static final Flag initOnPoolThread = new Flag("init_on_pool_thread", Boolean.FALSE);
}
