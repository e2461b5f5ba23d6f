// Stand-in for androidx.activity's ActivityResultLauncher.
package androidx.activity.result;

public interface ActivityResultLauncher {
    void launch(Object input);
}
