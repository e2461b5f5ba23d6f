// Stand-in for one of the ads SDK's checked exceptions that a future's transform may throw.
package com.google.android.gms.internal.ads;

public class mv extends Exception {
    public mv(String message) {
        super(message);
    }
}
