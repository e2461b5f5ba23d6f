// Stand-in for a reader of entries: an entry's value and whether it is enabled.
package extract;

public interface ValueExtractor {
    int getItemValue(Object entry);

    boolean isEnabled(Object entry);
}
