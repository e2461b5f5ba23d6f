// Stand-in for the ads SDK's configuration flag: a named value.
package com.google.android.gms.internal.ads;

public final class ze {
    public final String name;
    public final Object value;

    public ze(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object k() {
        return value;
    }
}
