// Stand-in for a resource entry: a value and whether it is enabled.
package resource;

public final class ResourceEntry {
    public final int value;
    public final boolean enabled;

    public ResourceEntry(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
