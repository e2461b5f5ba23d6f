// Stand-in for the ads SDK's cancellation record: whether the cancel may interrupt (a) and its cause (b).
package com.google.android.gms.internal.ads;

public final class u01 {
    public final boolean a;
    public final Throwable b;

    public u01(boolean mayInterrupt, Throwable cause) {
        a = mayInterrupt;
        b = cause;
    }
}
