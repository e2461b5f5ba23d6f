/*
 * Drives DispatchWrapper in its roles, each picked by the constructor argument or an integer: a
 * protobuf field writer over a CodedOutputStream, a big-endian reader over a ByteBuffer, a
 * side-sheet width calculation, menu and drawer callbacks, timing records, a banner loader, a
 * latch released by results, a stale-file cleaner, and factories for objects and entry values.
 * Each test builds the wrappers it checks and reads results from the wrapped objects or the target
 * field.
 */
package app.wrappers;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.*;
import android.widget.FrameLayout;

import androidx.appcompat.widget.*;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.clearcut.*;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.protobuf.ByteString;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;

import banner.BannerResult;
import lifecycle.*;
import loading.BannerLoader;
import menu.*;
import resource.ResourceEntry;
import storage.*;
import tracking.*;
import viewcompat.Api30Impl;

@RunWith(RobolectricTestRunner.class)
public class DispatchWrapperTest {
    /**
     * A fresh folder per test, used by the file-cleaning check.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void writesProtobufFieldsThroughCodedOutputStream() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = new CodedOutputStream(bytes);
        DispatchWrapper w = new DispatchWrapper(out);
        // One schema writing a single int field serves both the nested message and the group.
        Schema schema = (message, writer) -> writer.writeInt32(1, 5);
        MessageLite message = new MessageLite() { };
        w.writeSInt64(1, -1);
        w.writeInt32(2, 150);
        w.writeSInt32(3, -3);
        w.writeFixed32(4, 1);
        w.writeDouble(5, 1.0);
        w.writeFloat(6, 1f);
        w.writeBool(7, true);
        w.writeBytes(8, ByteString.copyFrom(new byte[] {7}));
        w.writeMessage(9, schema, message);
        w.writeGroup(10, schema, message);
        w.l(11, 300);
        // The stream is flushed before its bytes are read; the expected hex is the fields written
        // in call order.
        out.flush();
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes.toByteArray()) hex.append(String.format("%02x", b));
        assertEquals("08011096011805250100000029000000000000f03f350000803f"
                + "38014201074a0208055308055458ac02", hex.toString());
    }

    @Test
    public void readsBigEndianAndClampsSideSheetWidth() {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {0, 0, 1, 0, 9, 9, -1, -1, -1, -1}).order(ByteOrder.LITTLE_ENDIAN);
        DispatchWrapper reader = new DispatchWrapper(buffer);
        // The buffer is set to little-endian, yet the bytes 0, 0, 1, 0 read as 256, the big-endian
        // value (little-endian would give 65536); the two 9s are skipped, and four 0xFF bytes read
        // as 4294967295 rather than -1 because the value is unsigned.
        assertEquals(256L, reader.readUInt32());
        reader.skipBytes(2);
        assertEquals(4294967295L, reader.readUInt32());

        SideSheetBehavior<View> sheet = new SideSheetBehavior<>();
        sheet.m = 300;
        sheet.l = 20;
        sheet.n = 30;
        // 300 minus 20 and 30 leaves 250; with 400 in place of 20 the difference goes below zero
        // and is clamped to 0.
        assertEquals(250, new DispatchWrapper(sheet).getAvailableWidth());
        sheet.l = 400;
        assertEquals(0, new DispatchWrapper(sheet).getAvailableWidth());
    }

    /**
     * Records each forwarded menu callback as a string so the test can check which calls arrived
     * and in what order.
     */
    static final class Recorder implements MenuCallback, MenuPresenterCallback {
        final List<String> calls = new ArrayList<>();
        public boolean onMenuItemSelected(MenuModel menu, MenuItem item) { return calls.add("selected " + item.getItemId()); }
        public void onMenuOpened(MenuModel menu) { calls.add("opened"); }
        public boolean onSubMenuSelected(MenuModel subMenu) { return calls.add("sub"); }
        public void onCloseMenu(MenuModel menu, boolean all) { calls.add("closed " + all); }
    }

    @Test
    public void forwardsMenuCallsAndClosesDrawer() {
        Toolbar toolbar = new Toolbar(app, Robolectric.buildAttributeSet().build());
        Recorder recorder = new Recorder();
        toolbar.a0 = recorder;
        MenuModel menu = new MenuModel();
        MenuItem item = new RoboMenuItem(7);
        // The toolbar wrapper forwards menu opening and item selection to the recorder attached
        // through the toolbar.
        DispatchWrapper bar = new DispatchWrapper(0, toolbar);
        toolbar.P.k.add(recorder);
        bar.onMenuOpened(menu);
        assertTrue(bar.onMenuItemSelected(menu, item));
        ActionMenuPresenter presenter = new ActionMenuPresenter();
        presenter.menu = menu;
        presenter.callback = recorder;
        DispatchWrapper callbacks = new DispatchWrapper(0, presenter);
        // A plain menu is not a submenu and is refused without a record; a SubMenuModel is
        // forwarded, and closing it with true also closes its parent menu.
        assertFalse(callbacks.onSubMenuSelected(menu));
        SubMenuModel sub = new SubMenuModel(menu, item);
        assertTrue(callbacks.onSubMenuSelected(sub));
        callbacks.onCloseMenu(sub, true);
        assertFalse(menu.open);
        assertEquals(List.of("opened", "selected 7", "sub", "closed true"), recorder.calls);

        DrawerLayout drawers = new DrawerLayout(app);
        View drawer = new View(app), content = new View(app);
        drawers.addView(drawer, new FrameLayout.LayoutParams(100, -1, Gravity.START));
        drawers.addView(content);
        drawers.openDrawer(drawer);
        DispatchWrapper close = new DispatchWrapper(0, drawers);
        // Locked open, neither the drawer nor the plain content view is closed, so both calls must
        // return false; once unlocked the drawer closes.
        drawers.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, drawer);
        assertFalse(close.perform(drawer) || close.perform(content));
        drawers.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, drawer);
        assertTrue(close.perform(drawer));
        assertFalse(drawers.isDrawerOpen(drawer));
    }

    @Test
    public void recordsTimingsLoadsBannerAndReleasesLatch() {
        Tracker tracker = new Tracker();
        long now = System.currentTimeMillis();
        // Integer 13 selects the duration record: entry id 4 with at least 50 ms and no label; H
        // then records a labelled timing, id 9 with at least 20 ms, as the second entry.
        new DispatchWrapper(13, tracker).l(4, now - 50);
        new DispatchWrapper(0, tracker).H("load", now - 20, 9);
        TimingLog.Entry duration = tracker.timer.entries.get(0), timing = tracker.timer.entries.get(1);
        assertTrue(duration.id() == 4 && duration.millis() >= 50 && duration.label() == null);
        assertTrue(timing.id() == 9 && timing.millis() >= 20 && timing.label().equals("load"));

        BannerResult banner = new DispatchWrapper(0, new BannerLoader("unit-1")).loadBanner();
        assertEquals("unit-1 BANNER", banner.adUnitId + " " + banner.format);

        // Wrapping a plain object makes the target a latch; one result and one failure each bring
        // their own latch to zero.
        DispatchWrapper success = new DispatchWrapper(new Object()), failure = new DispatchWrapper(new Object());
        success.onResult("done");
        failure.onFailure(new Exception("failed"));
        assertEquals(0, ((CountDownLatch) success.target).getCount() + ((CountDownLatch) failure.target).getCount());
    }

    @Test
    public void deletesOnlyStaleFilesNotKeptByName() throws Exception {
        File dir = folder.getRoot();
        // Each file's first line is a number: the store reports 2 as current, so old (1) and
        // broken (x) are deleted, current matches, and kept survives although stale because its
        // name is in the list.
        for (String file : new String[] {"old:1", "current:2", "kept:1", "broken:x"}) {
            String[] parts = file.split(":");
            Files.writeString(new File(dir, parts[0]).toPath(), parts[1] + "\ndata");
        }
        new DispatchWrapper(21, new FileStore(dir, () -> 2)).onResult(List.of("kept"));
        assertEquals(Set.of("current", "kept"), Set.of(dir.list()));
    }

    @Test
    public void createsFactoryObjectsConstructorTargetsAndEntryValues() throws Exception {
        assertSame(app, ((ApplicationModel) new DispatchWrapper(16, (ApplicationFactory) () -> app).create()).application);
        assertSame(app, ((ContextStore) new DispatchWrapper(17, new ContextModule(app)).create()).context);

        // Each integer selects a different target object, built when the wrapper is constructed.
        assertTrue(new DispatchWrapper(6).target instanceof Api30Impl);
        assertTrue(new DispatchWrapper(9).target instanceof ArrayList);
        assertTrue(new DispatchWrapper(10).target instanceof HashMap);
        assertSame(Looper.getMainLooper(), ((Handler) new DispatchWrapper(11).target).getLooper());
        assertTrue(new DispatchWrapper(3).target instanceof ArrayDeque);

        // With a null target, getItemValue still returns the entry's number.
        assertEquals(5, new DispatchWrapper(0, null).getItemValue(new ResourceEntry(5, false)));
    }
}
