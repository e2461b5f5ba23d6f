// Stand-in for a task library's listener queue: flushing hands each waiting listener the task on the main thread.
package queue;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import async.Task;
import completion.CompletionListener;

public final class ListenerQueue {
    private final List<CompletionListener> waiting = new ArrayList<>();

    public synchronized void add(CompletionListener listener) {
        waiting.add(listener);
    }

    public void flush(Task task) {
        List<CompletionListener> ready;
        synchronized (this) {
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (CompletionListener listener : ready) {
            main.post(() -> listener.onComplete(task));
        }
    }
}
