/*
 * Declares one method that maps a name and an integer code to an mh0.
 */
package com.google.android.gms.internal.ads;

public interface o00 {
    mh0 a(String name, int code);
}
