// Stand-in for the ads SDK's cancellation record: whether the cancel may interrupt and its cause.
package com.google.android.gms.internal.ads;

public final class Cancellation {
    public final boolean wasInterrupted;
    public final Throwable cause;

    public Cancellation(boolean mayInterrupt, Throwable cause) {
        wasInterrupted = mayInterrupt;
        this.cause = cause;
    }
}
