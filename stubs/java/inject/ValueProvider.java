// Stand-in for a provider whose value is a loaded banner ad.
package inject;

public interface ValueProvider {
    Object loadBanner();
}
