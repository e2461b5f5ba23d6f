// Stand-in for emoji2's background load task: runs the loader's load (its target, a Callable that
// produces the metadata), hands the result or the failure to the callback, then shuts the pool down.
package androidx.emoji2.text;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import app.wrappers.ContentInfoWrapper;
import loader.LoadCallback;

public final class MetadataLoadTask implements Runnable {
    private final ContentInfoWrapper loader;
    private final LoadCallback callback;
    private final ThreadPoolExecutor executor;

    public MetadataLoadTask(ContentInfoWrapper loader, LoadCallback callback, ThreadPoolExecutor executor) {
        this.loader = loader;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            Object metadata = ((Callable<?>) loader.target).call();
            callback.onLoaded(metadata);
        } catch (Throwable failure) {
            callback.onFailed(failure);
        } finally {
            executor.shutdown();
        }
    }
}
