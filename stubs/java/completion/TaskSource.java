// Stand-in for a task library's completion source: the task it completes.
package completion;

import taskflow.PendingTask;

public class TaskSource {
    public final PendingTask task = new PendingTask(0);

    public void setResult(Object result) {
        task.setResult(result);
    }
}
