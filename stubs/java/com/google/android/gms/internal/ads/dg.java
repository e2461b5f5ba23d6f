// Stand-in for the ads SDK's client flags: which background executor may initialize (neither).
package com.google.android.gms.internal.ads;

public final class dg {
    public static final ze a = new ze("init_on_single_bg_thread", Boolean.FALSE);
    public static final ze b = new ze("init_on_pool_thread", Boolean.FALSE);
}
