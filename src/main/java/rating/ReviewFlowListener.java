package rating;

import android.util.Log;

import async.Task;
import completion.CompletionListener;

/**
 * Hears the end of the in-app review flow; the flow tells nothing of what the user did, so it is
 * only logged.
 */
public final class ReviewFlowListener implements CompletionListener {
    @Override
    public final void onComplete(Task task) {
        Log.d("Review", "Review flow finished: " + task.isSuccessful());
    }
}
