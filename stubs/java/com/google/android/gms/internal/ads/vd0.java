// Stand-in for one of the ads SDK's checked exceptions that a future's transform may throw.
package com.google.android.gms.internal.ads;

public class vd0 extends Exception {
    public vd0(String message) {
        super(message);
    }
}
