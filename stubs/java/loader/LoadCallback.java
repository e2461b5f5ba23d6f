// Stand-in for emoji2's load callback: the loaded metadata or the failure.
package loader;

public interface LoadCallback {
    void onLoaded(Object metadata);

    void onFailed(Throwable failure);
}
