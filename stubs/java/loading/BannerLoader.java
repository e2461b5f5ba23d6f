// Stand-in for the ads SDK's banner loader: loads an ad of the given unit (config) and format in the
// background (no network: the loaded ad is the request's unit and format).
package loading;

import java.util.concurrent.CompletableFuture;

import banner.BannerResult;

public final class BannerLoader {
    public final String config;

    public BannerLoader(String adUnitId) {
        this.config = adUnitId;
    }

    public LoadTask load(String adUnitId, Object listener, String format, Object adSize, Object extras) {
        return new LoadTask(CompletableFuture.supplyAsync(() -> new BannerResult(adUnitId, format)));
    }
}
