// Stand-in for appcompat's shared helper methods: three-part text joining and a null check.
package androidx.appcompat.widget;

import java.util.Objects;

public final class a0_2 {
    private a0_2() {
    }

    public static String q(String first, String second, String third) {
        return first + second + third;
    }

    /** Checks a menu provider before it is used. */
    public static void A(Object provider) {
        Objects.requireNonNull(provider, "provider");
    }
}
