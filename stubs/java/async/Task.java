// Stand-in for a task library's Task: completes once, with a result or a failure; listeners run on the main thread.
package async;

import completion.CompletionListener;
import queue.ListenerQueue;

public class Task {
    public final int type;
    public final Object lock = new Object();
    public boolean complete;
    public Object result;
    public Exception failure;
    public final ListenerQueue listeners = new ListenerQueue();

    public Task(int type) {
        this.type = type;
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && failure == null;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Task addOnCompleteListener(CompletionListener listener) {
        listeners.add(listener);
        synchronized (lock) {
            if (!complete) {
                return this;
            }
        }
        listeners.flush(this);
        return this;
    }
}
