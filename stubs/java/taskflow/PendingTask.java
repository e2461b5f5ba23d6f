// Stand-in for a task library's task that its source completes.
package taskflow;

import async.Task;

public final class PendingTask extends Task {
    public PendingTask(int type) {
        super(type);
    }

    public void setFailure(Exception failure) {
        complete(null, failure);
    }

    public void setResult(Object result) {
        complete(result, null);
    }

    private void complete(Object result, Exception failure) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.failure = failure;
        }
        listeners.flush(this);
    }
}
