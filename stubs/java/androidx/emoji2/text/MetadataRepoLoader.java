// Stand-in for emoji2's metadata loader: loads the emoji metadata and answers the callback.
package androidx.emoji2.text;

import loader.LoadCallback;

public interface MetadataRepoLoader {
    void f(LoadCallback callback);
}
