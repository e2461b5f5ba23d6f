/*
 * Feeds the finished result of an input future through a subclass-defined transformation and
 * publishes the outcome on this future. run() routes cancellation and failure of the input
 * straight into this future. Otherwise it passes the input value and the function to doTransform
 * and the returned value to setResult. Both run() and afterDone() clear the inputFuture and
 * function fields, so a later run() call finds them null and returns without doing anything.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import futures.AsyncFuture;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

import support.FutureUtils;

/**
 * Runs once as a listener of inputFuture. It hands the finished input and function to
 * doTransform(...) and passes the returned value to setResult(...).
 */
public abstract class TransformFuture extends AbstractFuture implements Runnable {
    public static final int s;

    public AsyncFuture inputFuture;
    public Object function;

    static {
        s = 0;
    }

    public TransformFuture(AsyncFuture inputFuture, Object function) {
        // Throws NullPointerException when inputFuture is null, before any field is assigned.
        inputFuture.getClass();
        this.inputFuture = inputFuture;
        this.function = function;
    }

    @Override
    public final String pendingToString() {
        String str;
        AsyncFuture inputFuture = this.inputFuture;
        Object function = this.function;
        String pendingToString = super.pendingToString();
        if (inputFuture != null) {
            str = androidx.appcompat.widget.a0_2.q("inputFuture=[", inputFuture.toString(), "], ");
        } else {
            str = "";
        }
        // With a function held, the text names the input and the function but omits the superclass
        // text; without one, the superclass text follows the input prefix, or null is returned.
        if (function != null) {
            return str + "function=[" + function.toString() + "]";
        }
        if (pendingToString != null) {
            return str.concat(pendingToString);
        }
        return null;
    }

    @Override
    public final void run() {
        AsyncFuture inputFuture = this.inputFuture;
        Object function = this.function;
        // Returns early when this future is already cancelled or either field has been cleared by
        // an earlier run() or afterDone().
        boolean finished = (this.value instanceof Cancellation) | (inputFuture == null) | (function == null);
        if (finished) {
            return;
        }
        // Cleared before the input is read, so afterDone no longer finds an input once it has been
        // consumed here.
        this.inputFuture = null;
        if (inputFuture.isCancelled()) {
            // setFuture lets this future take on the input's cancelled state instead of reading it
            // with getDone.
            setFuture(inputFuture);
            return;
        }
        Object input;
        try {
            input = FutureUtils.getDone(inputFuture);
        } catch (CancellationException e) {
            cancel(false);
            return;
        } catch (ExecutionException e) {
            // Stores the underlying cause, not the ExecutionException wrapper.
            setException(e.getCause());
            return;
        } catch (RuntimeException e) {
            setException(e);
            return;
        } catch (Error e) {
            setException(e);
            return;
        }
        Object transformed;
        try {
            transformed = doTransform(function, input);
        } catch (Throwable th) {
            try {
                if (th instanceof InterruptedException) {
                    // Restores the interrupt flag, which catching InterruptedException would
                    // otherwise hide.
                    Thread.currentThread().interrupt();
                }
                setException(th);
            } finally {
                this.function = null;
            }
            return;
        }
        // The function is released before setResult(...) runs, and in the finally block on failure.
        this.function = null;
        setResult(transformed);
    }

    public abstract void setResult(Object result);

    @Override
    public final void afterDone() {
        // Passes any input still held to maybePropagateCancellationTo, then drops both references.
        maybePropagateCancellationTo(this.inputFuture);
        this.inputFuture = null;
        this.function = null;
    }

    public abstract Object doTransform(Object function, Object input) throws RemoteException, mv, vd0, zq0, IOException, JSONException;

}
