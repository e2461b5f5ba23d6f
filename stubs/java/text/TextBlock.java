// Stand-in for the vision library's recognized text block: its lines.
package text;

public final class TextBlock {
    public final TextLine[] lines;

    public TextBlock(TextLine[] lines) {
        this.lines = lines;
    }
}
