/*
 * Drives ContentInfoWrapper through its roles, each chosen by the constructor used or the integer
 * passed: a view over a platform ContentInfo, a holder of an input-content object or an
 * application context, a factory, a connection-result router, an emoji metadata loader, a
 * swipe-dismiss action, an ad request builder and a map copier that boxes primitive arrays.
 * Results are read through the wrapper's methods or its public target field.
 */
package app.wrappers;

import static org.junit.Assert.*;

import android.app.*;
import android.content.*;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.*;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import adrequest.RequestBuilder;
import common.ConnectionResult;
import connection.ServiceClient;
import inputcontent.InputContentInfoApi25;
import lifecycle.*;
import loader.LoadCallback;
import provider.ProviderEntry;

@RunWith(RobolectricTestRunner.class)
public class ContentInfoWrapperTest {
    /**
     * The Robolectric application, which the context, factory and swipe tests compare against or
     * build views from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void viewsContentAndKeepsApplicationContext() {
        ClipData clip = ClipData.newPlainText("label", "hello");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        ContentInfoWrapper view = new ContentInfoWrapper(info);
        assertSame(clip, view.getClip());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, view.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, view.getFlags());
        assertEquals("ContentInfoCompat{" + info + "}", view.toString());

        Uri image = Uri.parse("content://images/1");
        Object input = new ContentInfoWrapper(image, new ClipDescription("image", new String[] {"image/png"}), null).target;
        assertEquals(image, ((InputContentInfoApi25) input).getContentUri());

        // Wrapping an Activity keeps its application context as target, not the activity itself.
        assertSame(app, new ContentInfoWrapper(Robolectric.buildActivity(Activity.class).get()).target);
    }

    @Test
    public void createsTargetsAndRoutesConnectionResults() {
        // Setting target by hand shows that create returns whatever target holds at that moment.
        ContentInfoWrapper late = new ContentInfoWrapper(11);
        late.target = "made";
        assertEquals("made", late.create());
        assertSame(app, ((ApplicationSession) new ContentInfoWrapper(12, (ApplicationFactory) () -> app).create()).application);

        List<ConnectionResult> failures = new ArrayList<>();
        ServiceClient client = new ServiceClient(Set.of("email"), failures::add);
        ContentInfoWrapper routing = new ContentInfoWrapper(0, client);
        // Code 7 is a failed result: the client stays unconnected and the failure goes to the
        // listener; code 0 connects with the requested scopes and does not reach the listener, so
        // the list ends holding only the one failure.
        ConnectionResult failed = new ConnectionResult(7);
        routing.onConnectionResult(failed);
        assertFalse(client.isConnected());
        routing.onConnectionResult(new ConnectionResult(0));
        assertEquals(Set.of("email"), client.connectedScopes);
        assertEquals(List.of(failed), failures);
    }

    @Test
    public void loadsEmojiMetadataOnItsOneNamedThread() throws Exception {
        CompletableFuture<Object> loaded = new CompletableFuture<>();
        // The Callable returns the name of the thread it runs on, so the loaded metadata shows the
        // load ran on a thread named EmojiCompatInitializer; the 5 second bound turns a hang into
        // a failure.
        new ContentInfoWrapper(0, (Callable<String>) () -> Thread.currentThread().getName()).f(new LoadCallback() {
            public void onLoaded(Object metadata) { loaded.complete(metadata); }
            public void onFailed(Throwable failure) { loaded.completeExceptionally(failure); }
        });
        assertEquals("EmojiCompatInitializer", loaded.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void swipeDismissOffsetFollowsLayoutDirection() {
        // Android reports an RTL layout direction only when the application declares RTL support,
        // so the flag is set before any view is made.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        behavior.d = SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START;
        ContentInfoWrapper dismiss = new ContentInfoWrapper(0, behavior);
        int[] offsets = new int[2];
        // LAYOUT_DIRECTION_LTR is 0 and RTL is 1, so offsets is indexed by direction; an
        // end-to-start dismiss moves the 100 pixel wide view to left -100 in LTR and to 100 in
        // RTL, fading it to alpha 0 each time.
        for (int direction : new int[] {View.LAYOUT_DIRECTION_LTR, View.LAYOUT_DIRECTION_RTL}) {
            View view = new View(app);
            view.setLayoutDirection(direction);
            view.layout(0, 0, 100, 10);
            assertTrue(dismiss.perform(view));
            assertEquals(0f, view.getAlpha(), 0f);
            offsets[direction] = view.getLeft();
        }
        assertArrayEquals(new int[] {-100, 100}, offsets);
        View disabled = new View(app);
        disabled.setEnabled(false);
        // A disabled view is not dismissed and perform reports false.
        assertFalse(dismiss.perform(disabled));
    }

    @Test
    public void removesTestDeviceOnlyForEmulatorLiveAds() {
        ContentInfoWrapper request = new ContentInfoWrapper(10);
        RequestBuilder builder = (RequestBuilder) request.target;
        Set<String> devices = builder.testDevices;
        Bundle extras = new Bundle();
        request.addExtras(extras);
        assertSame(extras, builder.networkExtras.getBundle(AdMobAdapter.class.getName()));
        // The builder starts with one test device; extras are stored under the AdMob adapter's
        // class name, and only once they carry _emulatorLiveAds true does a second addExtras clear
        // the devices.
        assertEquals(1, devices.size());
        extras.putBoolean("_emulatorLiveAds", true);
        request.addExtras(extras);
        assertTrue(devices.isEmpty());
        // getItemValue returns the entry's number and isEnabled its boolean flag.
        assertEquals(3, request.getItemValue(new ProviderEntry(3, false)));
        assertFalse(request.isEnabled(new ProviderEntry(3, false)));
    }

    @Test
    public void copyBoxedValuesBoxesPrimitiveArraysAndRejectsOthers() {
        ContentInfoWrapper values = new ContentInfoWrapper(0);
        Object[] given = {"s", null, new boolean[] {true}, new byte[] {1}, new int[] {2}, new long[] {3}, new float[] {4}, new double[] {5}};
        Object[] boxed = {"s", null, new Boolean[] {true}, new Byte[] {1}, new Integer[] {2}, new Long[] {3L}, new Float[] {4f}, new Double[] {5d}};
        HashMap<String, Object> input = new HashMap<>();
        for (int i = 0; i < given.length; i++) input.put("k" + i, given[i]);
        values.copyBoxedValues(input);
        // Objects.deepEquals compares the boxed arrays element by element; the string and the null
        // pass through unchanged.
        for (int i = 0; i < given.length; i++) assertTrue(Objects.deepEquals(boxed[i], ((Map<?, ?>) values.target).get("k" + i)));
        // A char value boxes to Character, which has no boxing rule here and is rejected.
        HashMap<String, Object> rejected = new HashMap<>(Map.of("c", 'c'));
        assertThrows(IllegalArgumentException.class, () -> values.copyBoxedValues(rejected));
    }
}
