// Stand-in for the ads SDK's future base: completed once by a value (set), a failure (setException),
// a cancellation (cancel) or another future (setFuture); pendingToString() is the pending text that
// toString shows.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import futures.AsyncFuture;
import support.FutureUtils;

public class AbstractFuture<V> implements AsyncFuture<V> {
    private static final Object NULL = new Object();

    /** Null while pending; then the value, a Failure, a Cancellation, or a Pending while another future is awaited. */
    public volatile Object value;
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Runnable> listeners = new ArrayList<>();

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    private static final class Pending {
        final Future<?> future;

        Pending(Future<?> future) {
            this.future = future;
        }
    }

    public boolean set(V value) {
        return complete(null, value == null ? NULL : value);
    }

    /** Fails the future with the given cause. */
    public final boolean setException(Throwable cause) {
        // A null cause is stored as it is, so get throws an ExecutionException with no cause;
        // Guava's AbstractFuture rejects a null cause with a NullPointerException.
        return complete(null, new Failure(cause));
    }

    /** Completes this future as the given one completes. */
    public final boolean setFuture(AsyncFuture<?> future) {
        if (future.isDone()) {
            return complete(null, outcome(future));
        }
        Pending pending = new Pending(future);
        synchronized (this) {
            if (value != null) {
                if (value instanceof Cancellation) {
                    future.cancel(((Cancellation) value).wasInterrupted);
                }
                return false;
            }
            value = pending;
        }
        future.addListener(() -> complete(pending, outcome(future)), Runnable::run);
        return true;
    }

    /** Cancels the given future when this one was cancelled. */
    public final void maybePropagateCancellationTo(Future<?> future) {
        Object state = value;
        if (future != null && state instanceof Cancellation) {
            future.cancel(((Cancellation) state).wasInterrupted);
        }
    }

    /** Runs once, after the future completes. */
    public void afterDone() {
    }

    /** What the future waits for, or null. */
    public String pendingToString() {
        Object state = value;
        return state instanceof Pending ? "setFuture=[" + ((Pending) state).future + "]" : null;
    }

    /** The class and hash, then the state: pending with pendingToString()'s text, or how it completed. */
    @Override
    public String toString() {
        Object state = value;
        String status;
        if (!isDone()) {
            String pending = pendingToString();
            status = "status=PENDING" + (pending == null ? "" : ", info=[" + pending + "]");
        } else if (state instanceof Cancellation) {
            status = "status=CANCELLED";
        } else if (state instanceof Failure) {
            status = "status=FAILURE, cause=[" + ((Failure) state).cause + "]";
        } else {
            status = "status=SUCCESS, result=[" + (state == NULL ? null : state) + "]";
        }
        return super.toString() + "[" + status + "]";
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object state = value;
        if (state != null && !(state instanceof Pending)) {
            return false;
        }
        // This always records a CancellationException as the cause and never interrupts a running
        // task; Guava by default records no cause and, when asked to interrupt, calls
        // interruptTask.
        if (!complete(state, new Cancellation(mayInterruptIfRunning, new CancellationException("cancel(" + mayInterruptIfRunning + ")")))) {
            return false;
        }
        if (state != null) {
            ((Pending) state).future.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    private boolean complete(Object expected, Object outcome) {
        List<Runnable> toRun;
        synchronized (this) {
            if (value != expected) {
                return false;
            }
            value = outcome;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        done.countDown();
        afterDone();
        // If a listener's executor throws, the exception leaves this loop and the later listeners
        // do not run; Guava catches and logs such RuntimeExceptions.
        toRun.forEach(Runnable::run);
        return true;
    }

    private static Object outcome(Future<?> future) {
        try {
            Object value = FutureUtils.getDone(future);
            return value == null ? NULL : value;
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (CancellationException e) {
            return new Cancellation(false, e);
        } catch (Throwable t) {
            return new Failure(t);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // A null listener or executor is not rejected on entry as in Guava; it fails only when the
        // task runs.
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!isDone()) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public boolean isDone() {
        Object state = value;
        return state != null && !(state instanceof Pending);
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        done.await();
        return report();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException(timeout + " " + unit + " passed");
        }
        return report();
    }

    @SuppressWarnings("unchecked")
    private V report() throws ExecutionException {
        Object state = value;
        if (state instanceof Cancellation) {
            CancellationException cancelled = new CancellationException("The future is cancelled");
            cancelled.initCause(((Cancellation) state).cause);
            throw cancelled;
        }
        if (state instanceof Failure) {
            throw new ExecutionException(((Failure) state).cause);
        }
        return state == NULL ? null : (V) state;
    }
}
