// Stand-in for a text helper: joins two strings.
package util;

public final class StringUtil {
    private StringUtil() {
    }

    public static String concat(String first, String second) {
        return first.concat(second);
    }
}
