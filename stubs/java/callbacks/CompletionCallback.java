// Stand-in for the ads library's completion callback: hears once that the awaited work is done.
package callbacks;

public interface CompletionCallback {
    void onComplete();
}
