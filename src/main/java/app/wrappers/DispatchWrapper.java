/*
 * Wraps one final target object in a class that implements many callback and encoder interfaces,
 * and the int type chosen by the constructor decides what target is. Each method casts target to
 * the class it needs and works only when the constructor stored that class; among methods, only
 * create, l and onResult branch on type. As a protobuf field writer, the wrapper forwards each
 * typed write to its CodedOutputStream, converting signed and floating values first. The
 * constructor links output.wrapper back to the wrapper, so writeGroup can hand the same writer to
 * a nested schema. As a task listener, the wrapper releases a count-one CountDownLatch on the
 * first failure or result, except for type 21, which instead prunes files from a FileStore.
 */
package app.wrappers;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.a0_2;
import androidx.appcompat.widget.ToolbarMenuCallback;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.ads.IdValueSink;
import com.google.android.gms.internal.ads.TimingSink;
import com.google.android.gms.internal.clearcut.CodedOutputStream;
import com.google.android.gms.internal.clearcut.Internal;
import com.google.android.gms.internal.clearcut.MessageLite;
import com.google.android.gms.internal.clearcut.Schema;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.protobuf.ByteString;

import action.ViewAction;
import banner.BannerResult;
import extract.ValueExtractor;
import inject.ValueProvider;
import lifecycle.ApplicationFactory;
import lifecycle.ApplicationModel;
import lifecycle.ObjectFactory;
import loading.BannerLoader;
import menu.MenuCallback;
import menu.MenuModel;
import menu.MenuPresenterCallback;
import menu.SubMenuModel;
import resource.ResourceEntry;
import storage.ContextModule;
import storage.ContextStore;
import storage.FileStore;
import supply.ObjectSource;
import tasks.FailureListener;
import tasks.ResultListener;
import tracking.Tracker;
import viewcompat.Api29Impl;
import viewcompat.Api30Impl;
import viewcompat.BaseImpl;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public final class DispatchWrapper implements ToolbarMenuCallback, MenuPresenterCallback, MenuCallback, ValueExtractor, ViewAction, IdValueSink, TimingSink, ObjectFactory, ValueProvider, ObjectSource, ResultListener, FailureListener {
    /**
     * Set exactly once in each constructor; the class it holds decides which methods below can be
     * called without a ClassCastException.
     */
    public final Object target;
    /**
     * Unlike target, not final; create, l and onResult read it to pick a branch.
     */
    public int type;

    public DispatchWrapper(int dispatchID) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.type = dispatchID;
        switch (dispatchID) {
            case 6:
                Object impl;
                // Picks the newest implementation the running SDK supports: 30 and up gets
                // Api30Impl, 29 gets Api29Impl, and anything older gets BaseImpl.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 30) {
                    impl = new Api30Impl();
                } else if (sdkInt >= 29) {
                    impl = new Api29Impl();
                } else {
                    impl = new BaseImpl();
                }
                this.target = impl;
                return;
            case 9:
                this.target = new ArrayList();
                return;
            case 10:
                this.target = new HashMap();
                return;
            case 11:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    // Messages posted to an asynchronous main-thread Handler are not held back by
                    // synchronization barriers; createAsync exists from API 28.
                    handler = Handler.createAsync(mainLooper);
                } else {
                    // Before API 28 the async constructor is hidden, so it is reached through reflection.
                    try {
                        handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, true);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the hidden constructor cannot be found or invoked, falls back to an
                        // ordinary main-looper Handler, so its messages lose the asynchronous
                        // flag.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // An exception thrown inside the constructor itself is unwrapped: runtime
                        // exceptions and errors are rethrown unchanged, and any checked cause is
                        // wrapped in RuntimeException.
                        Throwable cause = e.getCause();
                        if (!(cause instanceof RuntimeException)) {
                            if (!(cause instanceof Error)) {
                                throw new RuntimeException(cause);
                            }
                            throw ((Error) cause);
                        }
                        throw ((RuntimeException) cause);
                    }
                }
                this.target = handler;
                return;
            default:
                // Any id other than 6, 9, 10 and 11 gets an empty ArrayDeque.
                this.target = new ArrayDeque();
                return;
        }
    }

    /**
     * Stores the value unchecked; the type must suit the class of value for the methods later
     * called.
     */
    public DispatchWrapper(int type, Object value) {
        this.type = type;
        this.target = value;
    }

    public DispatchWrapper(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(18, materialButtonToggleGroup);
    }

    public DispatchWrapper(SideSheetBehavior<?> sideSheetBehavior) {
        this.type = 19;
        this.target = sideSheetBehavior;
    }

    public DispatchWrapper(Object dispatch) {
        this.type = 22;
        // With a count of one, the first countDown from onFailure or onResult releases every
        // waiter, and later calls change nothing.
        this.target = new CountDownLatch(1);
    }

    public DispatchWrapper(ByteBuffer byteBuffer) {
        this.type = 8;
        this.target = byteBuffer;
        // Switches the caller's own buffer to big-endian order, which also affects anyone else
        // reading it; readUInt32 depends on this order.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Links the output back to this wrapper through output.wrapper, so group writing can reach the
     * wrapper from the output.
     */
    public DispatchWrapper(CodedOutputStream output) {
        this.type = 15;
        Charset charset = Internal.UTF_8;
        // The null check comes before any assignment, so a null output leaves no half-built link.
        // A non-null output has any earlier wrapper in output.wrapper replaced by this one.
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.wrapper = this;
    }

    @Override
    public final int getItemValue(Object entry) {
        return ((ResourceEntry) entry).value;
    }

    public final int getAvailableWidth() {
        // Subtracts fields l and n from the inset and clamps at zero: with m 400, l 50 and n 30
        // the result is 320, and if l plus n exceed m it is 0.
        return Math.max(0, getInset() - ((SideSheetBehavior) this.target).l - ((SideSheetBehavior) this.target).n);
    }

    public final int getInset() {
        // Reads field m of the side sheet directly; valid only for wrappers built around a
        // SideSheetBehavior.
        return ((SideSheetBehavior) this.target).m;
    }

    public final void writeInt32(int fieldNumber, int value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeInt32(fieldNumber, value);
    }

    public final void writeUInt32(int fieldNumber, int value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeUInt32(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeFixed32(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeUInt64(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeFixed64(fieldNumber, value);
    }

    // ZigZag-encodes the value so small negative numbers stay short.
    public final void writeSInt64(int fieldNumber, long value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        // Example: -1 becomes (-2) ^ (-1) = 1, 1 becomes 2 and -2 becomes 3, so magnitude rather
        // than sign sets the varint length.
        output.writeUInt64(fieldNumber,  value << 1 ^ value >> 63);
    }

    public final void writeSFixed32(int fieldNumber, int value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        // A signed fixed field uses the same four little-endian bytes as an unsigned one, so the
        // int is passed through unchanged.
        output.writeFixed32(fieldNumber, value);
    }

    public final void writeDouble(int fieldNumber, double value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        // Raw bits keep NaN payloads as they are, and the double fills the eight bytes of a
        // fixed64 field.
        output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeFloat(int fieldNumber, float value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        // Raw bits keep NaN payloads as they are, and the float fills the four bytes of a fixed32
        // field.
        int floatToRawIntBits = Float.floatToRawIntBits(value);
        output.writeFixed32(fieldNumber, floatToRawIntBits);
    }

    public final void writeEnum(int fieldNumber, int value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        // Enum values are encoded like int32, so a negative constant is written as a ten-byte
        // varint.
        output.writeInt32(fieldNumber, value);
    }

    public final void writeBool(int fieldNumber, boolean value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeBool(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, ByteString bytes) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeBytes(fieldNumber, bytes);
    }

    public final void writeMessage(int fieldNumber, Schema schema, Object message) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeMessage(fieldNumber, (MessageLite) message, schema);
    }

    // Wire type 3 opens a group, wire type 4 closes it.
    public final void writeGroup(int fieldNumber, Schema schema, Object message) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeTag(fieldNumber, 3);
        // The schema writes the message's fields through output.wrapper, the wrapper linked by the
        // constructor, between the start and end tags. Both tags use the same field number so a
        // reader can match them.
        schema.writeTo((MessageLite) message, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    // ZigZag-encodes the value so small negative numbers stay short.
    public final void writeSInt32(int fieldNumber, int value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        // Example: -3 becomes (-6) ^ (-1) = 5 and 3 becomes 6; the arithmetic shift by 31 yields
        // all ones for negatives and zero otherwise.
        output.writeUInt32(fieldNumber,  value << 1 ^ value >> 31);
    }

    public final void writeSFixed64(int fieldNumber, long value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeFixed64(fieldNumber, value);
    }

    public final void startGroup(int fieldNumber) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        // Must be followed, after the group's fields, by endGroup with the same field number.
        output.writeTag(fieldNumber, 3);
    }

    public final void endGroup(int fieldNumber) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeTag(fieldNumber, 4);
    }

    @Override
    public final void H(String label, long startTime, int eventId) {
        Tracker tracker = (Tracker) this.target;
        // Elapsed time is wall-clock milliseconds since startTime, e.g. a startTime 250 ms ago
        // logs 250; the two middle arguments are passed as null.
        tracker.timer.logTiming(eventId, System.currentTimeMillis() - startTime, (String) null, (String) null, label);
    }

    @Override
    public final boolean perform(View drawerView) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        drawerLayout.getClass();
        // The layout acts on the view with b only when the static k check holds and g does not
        // return 2; otherwise nothing changes and false is returned.
        if (DrawerLayout.k(drawerView) && drawerLayout.g(drawerView) != 2) {
            drawerLayout.b(drawerView);
            return true;
        }
        return false;
    }

    @Override
    public final Object create() {
        // Type 16 builds an ApplicationModel around the factory's Application. Any other type
        // expects target to be a ContextModule and returns a new ContextStore for its context on
        // each call.
        switch (this.type) {
            case 16:
                Object created = ((ApplicationFactory) this.target).create();
                Application application = (Application) created;
                return new ApplicationModel(application);
            default:
                ObjectSource source = (ObjectSource) this.target;
                Context context = ((ContextModule) source).getContext();
                return new ContextStore(context);
        }
    }

    @Override
    public final boolean isEnabled(Object entry) {
        return ((ResourceEntry) entry).enabled;
    }

    @Override
    public final void l(int id, long value) {
        // Type 13 treats value as a start time and records the milliseconds elapsed since then.
        // Every other type writes value as an unsigned 64-bit field numbered id, so target must
        // then be a CodedOutputStream.
        switch (this.type) {
            case 13:
                Tracker tracker = (Tracker) this.target;
                tracker.timer.recordDuration(id, System.currentTimeMillis() - value);
                break;
            default:
                CodedOutputStream output = (CodedOutputStream) this.target;
                output.writeUInt64(id, value);
                break;
        }
    }

    // Reads a big-endian int and widens it without sign extension.
    public final long readUInt32() {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        int i = byteBuffer.getInt();
        // getInt advances the position by four; the bytes FF FF FF FF read as -1, and the mask
        // turns that into 4294967295.
        return ((long) i) & 4294967295L;
    }

    public final void skipBytes(int count) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // A negative count moves backward; Buffer.position throws IllegalArgumentException if the
        // new position is negative or past the limit.
        byteBuffer.position(byteBuffer.position() + count);
    }

    @Override
    public final boolean onSubMenuSelected(MenuModel subMenu) {
        // Selecting the presenter's own menu is not passed on; other submenus go to the
        // presenter's callback, with false returned when none is set.
        if (subMenu == ((ActionMenuPresenter) this.target).menu) {
            return false;
        }
        // The submenu's item is dereferenced next, so a SubMenuModel with a null item throws
        // NullPointerException, and a non-SubMenuModel throws ClassCastException.
        ActionMenuPresenter presenter = (ActionMenuPresenter) this.target;
        ((SubMenuModel) subMenu).item.getClass();
        presenter.getClass();
        MenuPresenterCallback callback = ((ActionMenuPresenter) this.target).callback;
        if (callback != null) {
            return callback.onSubMenuSelected(subMenu);
        }
        return false;
    }

    @Override
    public final BannerResult loadBanner() {
        BannerLoader loader = (BannerLoader) this.target;
        // Loads with the loader's own config, the string BANNER and null for the remaining
        // arguments, then casts whatever result.get() returns to BannerResult.
        BannerResult result = (BannerResult) loader.load(loader.config, null, "BANNER", null, null).result.get();
        return result;
    }

    @Override
    public final void onMenuOpened(MenuModel menuModel) {
        Toolbar toolbar = (Toolbar) this.target;
        ActionMenuPresenter presenter = toolbar.j.C;
        // A null presenter counts as the overflow menu not showing.
        if (!(presenter != null && presenter.isOverflowMenuShowing())) {
            // Only the first registered provider is checked; then the callback is told.
            Iterator it = ((CopyOnWriteArrayList) toolbar.P.k).iterator();
            if (it.hasNext()) {
                a0_2.A(it.next());
            }
        }
        // The toolbar's callback a0 hears about the opened menu whether or not the overflow menu
        // was showing.
        MenuCallback callback = toolbar.a0;
        if (callback != null) {
            callback.onMenuOpened(menuModel);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        // Returns false when the toolbar has no callback, otherwise the callback's own answer.
        return ((Toolbar) this.target).a0 != null && ((Toolbar) this.target).a0.onMenuItemSelected(menuModel, menuItem);
    }

    @Override
    public final void onCloseMenu(MenuModel menuModel, boolean allMenusAreClosing) {
        // Closing a submenu also closes its root menu, passing false, before the presenter's
        // callback is told.
        if (menuModel instanceof SubMenuModel) {
            menuModel.getRootMenu().close(false);
        }
        ActionMenuPresenter presenter = (ActionMenuPresenter) this.target;
        MenuPresenterCallback callback = presenter.callback;
        if (callback != null) {
            callback.onCloseMenu(menuModel, allMenusAreClosing);
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    public final void onResult(Object result) {
        switch (this.type) {
            case 21:
                FileStore store = (FileStore) this.target;
                List keptNames = (List) result;
                // The current version is read once before the scan, and a file is deleted only
                // when its name is not in keptNames and its stored version differs. Example: with
                // version 3, an unlisted file at version 2 is deleted, an unlisted file at 3
                // stays, and a listed file stays at any version.
                int version = store.versionSource.getVersion();
                Iterator it = ((ArrayList) store.listFiles()).iterator();
                while (it.hasNext()) {
                    File file = (File) it.next();
                    if (!keptNames.contains(file.getName()) && FileStore.readVersion(file, true) != version) {
                        FileStore.deleteFile(file);
                    }
                }
                return;
            default:
                ((CountDownLatch) this.target).countDown();
                return;
        }
    }
}
