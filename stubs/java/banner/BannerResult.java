// Stand-in for a loaded banner ad: its ad unit and format.
package banner;

public final class BannerResult {
    public final String adUnitId;
    public final String format;

    public BannerResult(String adUnitId, String format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }
}
