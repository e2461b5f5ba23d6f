// Stand-in for the ads SDK's named result of o00.a(name, code).
package com.google.android.gms.internal.ads;

public class mh0 {
    public final String name;
    public final int code;

    public mh0(String name, int code) {
        this.name = name;
        this.code = code;
    }
}
