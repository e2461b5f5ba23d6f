// Stand-in for the ads SDK's configuration flag: a named value.
package com.google.android.gms.internal.ads;

public final class Flag {
    public final String name;
    public final Object value;

    public Flag(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
