// Stand-in for a task library's completion listener.
package completion;

import async.Task;

public interface CompletionListener {
    void onComplete(Task task);
}
