/*
 * Exercises three library pieces under Robolectric: a transforming future that waits on an input
 * future and applies a function to its value, a barrier helper whose position a linear constraint
 * system solves from two widgets' edges, and a binder proxy that sends a parcel and turns an
 * exception written into the reply back into a thrown one. Each test builds its own objects, so no
 * state passes between tests.
 */
package app;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.*;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.constraint.*;
import app.ipc.BinderProxy;
import futures.AsyncFuture;
import options.OptionSet;
import solver.LinearSystem;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Test subclass that supplies the transform step: a null input value fails with an
     * IOException, any other value goes through the given Function, and setResult exposes the
     * protected set.
     */
    static final class Transform extends TransformFuture {
        Transform(AsyncFuture input, Function<Object, Object> function) { super(input, function); }
        @SuppressWarnings("unchecked")
        public Object doTransform(Object function, Object input) throws IOException {
            if (input == null) throw new IOException("no input");
            return ((Function<Object, Object>) function).apply(input);
        }
        public void setResult(Object result) { set(result); }
    }

    @Test
    public void transformRunsCancelsFailsAndDescribesItself() throws Exception {
        AbstractFuture<Object> input = new AbstractFuture<>();
        Function<Object, Object> twice = value -> (Integer) value * 2;
        Transform transform = new Transform(input, twice);
        assertEquals("inputFuture=[" + input + "], function=[" + twice + "]", transform.pendingToString());
        assertTrue(transform.toString().endsWith("[status=PENDING, info=[" + transform.pendingToString() + "]]"));
        // Runnable::run executes the transform on the thread that completes the input, so after
        // input.set(21) the result 21 * 2 = 42 is ready without waiting.
        input.addListener(transform, Runnable::run);
        input.set(21);
        assertEquals(42, transform.get());

        AbstractFuture<Object> cancelled = new AbstractFuture<>();
        cancelled.cancel(false);
        // The input was cancelled before the transform ran, so running it cancels the transform
        // instead of applying the function; cancelling a transform with true also cancels the
        // input it waits on.
        Transform afterCancel = new Transform(cancelled, twice);
        afterCancel.run();
        assertTrue(afterCancel.isCancelled());
        AbstractFuture<Object> waiting = new AbstractFuture<>();
        new Transform(waiting, twice).cancel(true);
        assertTrue(waiting.isCancelled());

        AbstractFuture<Object> failing = new AbstractFuture<>();
        failing.setException(new IllegalStateException("input failed"));
        Transform afterFailure = new Transform(failing, twice);
        afterFailure.run();
        // An input failure reaches get wrapped in ExecutionException with the original exception
        // as cause; a null input value instead makes doTransform throw, and that IOException
        // becomes the cause.
        assertTrue(assertThrows(ExecutionException.class, afterFailure::get).getCause() instanceof IllegalStateException);
        AbstractFuture<Object> empty = new AbstractFuture<>();
        empty.set(null);
        Transform throwing = new Transform(empty, twice);
        throwing.run();
        assertEquals("no input", assertThrows(ExecutionException.class, throwing::get).getCause().getMessage());
        assertEquals("UTF-8", ll.a.name());
        assertSame(OptionSet.DEFAULT, ll.c);
    }

    @Test
    public void barrierSitsBeyondItsWidgetsOnEachSide() throws Exception {
        // Each row holds one widget's four anchor values in anchor index order; with margin 8 the
        // barrier lands 8 past the smallest value for sides 0 and 2 (10 + 8 = 18, 5 + 8 = 13) and
        // 8 past the largest for sides 1 and 3 (80 + 8 = 88, 60 + 8 = 68).
        int[][] edges = {{10, 50, 5, 40}, {20, 80, 30, 60}};
        int[] expected = {18, 88, 13, 68};
        for (int side = 0; side < 4; side++) {
            LinearSystem system = new LinearSystem();
            ConstraintWidget parent = new ConstraintWidget();
            parent.applyConstraints(system);
            int[] parentEdges = {0, 200, 0, 300};
            BarrierHelper barrier = new BarrierHelper();
            barrier.debugName = "b";
            barrier.parent = parent;
            barrier.margin = 8;
            barrier.side = side;
            for (int w = 0; w < 2; w++) {
                ConstraintWidget widget = new ConstraintWidget();
                widget.debugName = "w" + (w + 1);
                widget.applyConstraints(system);
                for (int a = 0; a < 4; a++) {
                    system.addEquality(widget.anchors[a].variable, edges[w][a]);
                    system.addEquality(parent.anchors[a].variable, parentEdges[a]);
                }
                barrier.add(widget);
            }
            // The barrier adds its constraints only after both widgets are pinned and added; sides
            // 0 and 1 are then read from its left variable, sides 2 and 3 from its top.
            barrier.applyConstraints(system);
            system.minimize();
            assertEquals(expected[side], system.getObjectVariableValue(side < 2 ? barrier.left : barrier.top));
            assertEquals("[Barrier] b {w1, w2}", barrier.toString());
        }
    }

    @Test
    public void transactRoundTripRethrowsRemoteException() throws Exception {
        // The fake remote answers code 1 by writing a no-exception header and then doubling the
        // int it reads, and any other code by writing an IllegalStateException into the reply.
        BinderProxy proxy = new BinderProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                if (code == 1) {
                    int value = data.readInt();
                    reply.writeNoException();
                    reply.writeInt(value * 2);
                } else {
                    reply.writeException(new IllegalStateException("remote failed"));
                }
                return true;
            }
        });
        Parcel data = Parcel.obtain();
        data.writeInt(21);
        Parcel reply = proxy.transact(data, 1);
        assertEquals(42, reply.readInt());
        reply.recycle();
        // For code 2 the proxy reads the exception from the reply and throws it with the remote
        // message.
        assertEquals("remote failed", assertThrows(IllegalStateException.class, () -> proxy.transact(Parcel.obtain(), 2)).getMessage());
    }
}
