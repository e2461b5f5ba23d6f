package app.ui.listeners;

/** One saved translation: its row ID, the text and its translation, and their language codes. */
public final class HistoryItem {
    public long id;
    public final String text;
    public final String translation;
    public final String fromCode;
    public final String toCode;

    public HistoryItem(long id, String text, String translation, String fromCode, String toCode) {
        this.id = id;
        this.text = text;
        this.translation = translation;
        this.fromCode = fromCode;
        this.toCode = toCode;
    }
}
