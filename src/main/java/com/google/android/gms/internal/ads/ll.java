/*
 * Holds static constants set once at class load: the UTF-8 charset, a kl instance and
 * OptionSet.DEFAULT.
 */
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;

import options.OptionSet;

public abstract class ll {
    public static final Charset a;
    public static final kl b;
    public static final OptionSet c;

    static {
        a = Charset.forName("UTF-8");
        b = new kl(0);
        c = OptionSet.DEFAULT;
    }

}
