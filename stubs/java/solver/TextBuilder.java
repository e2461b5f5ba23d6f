// Stand-in for the solver's text helper: appends two parts to a builder and gives its text.
package solver;

public final class TextBuilder {
    private TextBuilder() {
    }

    public static String build(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
