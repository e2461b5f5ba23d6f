// Stand-in for the ad consent SDK's form error: a code and a message.
package com.google.android.gms.internal.clearcut;

public final class ConsentFormError {
    public final int errorCode;
    public final String message;

    public ConsentFormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
