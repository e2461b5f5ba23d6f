// Stand-in for a provider entry: a value and whether it is enabled.
package provider;

public final class ProviderEntry {
    public final int value;
    public final boolean enabled;

    public ProviderEntry(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
