package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import futures.AsyncFuture;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

import support.FutureUtils;

/**
 * Runs once as a listener of q. It hands the finished input and r to r(...) and passes the
 * returned value to s(...).
 */
public abstract class l11 extends z11 implements Runnable {
    public static final int s;

    public AsyncFuture q;
    public Object r;

    static {
        s = 0;
    }

    public l11(AsyncFuture inputFuture, Object function) {
        // A null input future throws NullPointerException here. A null function is accepted, but
        // then run() returns at once.
        inputFuture.getClass();
        this.q = inputFuture;
        this.r = function;
    }

    @Override
    public final String d() {
        String str;
        AsyncFuture inputFuture = this.q;
        Object function = this.r;
        // A non-null function makes the result omit the superclass text. If both are null, the
        // result is null even when an input future exists.
        String pendingToString = super.d();
        if (inputFuture != null) {
            str = androidx.appcompat.widget.a0_2.q("inputFuture=[", inputFuture.toString(), "], ");
        } else {
            str = "";
        }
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
        AsyncFuture inputFuture = this.q;
        Object function = this.r;
        boolean finished = (this.j instanceof u01) | (inputFuture == null) | (function == null);
        if (finished) {
            return;
        }
        // Cleared first, so a second call to run() sees a null input and returns.
        this.q = null;
        if (inputFuture.isCancelled()) {
            l(inputFuture);
            return;
        }
        Object input;
        try {
            input = FutureUtils.getDone(inputFuture);
        } catch (CancellationException e) {
            cancel(false);
            return;
        } catch (ExecutionException e) {
            // The cause is reported, not the ExecutionException that wraps it.
            g(e.getCause());
            return;
        } catch (RuntimeException e) {
            g(e);
            return;
        } catch (Error e) {
            g(e);
            return;
        }
        Object transformed;
        try {
            transformed = r(function, input);
        } catch (Throwable th) {
            try {
                if (th instanceof InterruptedException) {
                    // Catching the InterruptedException cleared the interrupt flag, so it is set
                    // again.
                    Thread.currentThread().interrupt();
                }
                g(th);
            } finally {
                this.r = null;
            }
            return;
        }
        // The function is released before s(...) runs, and in the finally block on failure.
        this.r = null;
        s(transformed);
    }

    public abstract void s(Object result);

    @Override
    public final void e() {
        k(this.q);
        this.q = null;
        this.r = null;
    }

    public abstract Object r(Object function, Object input) throws RemoteException, mv, vd0, zq0, IOException, JSONException;

}
