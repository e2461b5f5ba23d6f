// Stand-in for an ad load in progress: result.get() waits for the loaded ad.
package loading;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import banner.BannerResult;

public final class LoadTask {
    public final Supplier<BannerResult> result;

    public LoadTask(CompletableFuture<BannerResult> future) {
        this.result = future::join;
    }
}
