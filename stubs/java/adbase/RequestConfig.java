// Stand-in for the ads SDK's request configuration: two content tags, -1 when unset.
package adbase;

public final class RequestConfig {
    public int primaryTag = -1;
    public int secondaryTag = -1;
}
