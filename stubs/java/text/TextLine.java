// Stand-in for the vision library's recognized line: its words joined by spaces.
package text;

public final class TextLine {
    public final String text;

    public TextLine(String text) {
        this.text = text;
    }
}
