/*
 * Robolectric tests of the Main_Screen home activity. They cover ad setup and the banner
 * lifecycle, the four cards, the back-press quit dialog, and the rate or review flow that is
 * counted across launches, both with and without a store package installed. Each test launches
 * through launch(), which sets the activity up and drains the main looper so that posted work has
 * run before the assertions. State that outlives one launch sits in the AdsInitializer singleton
 * and in the "is_shown_rate_dialog" preferences, whose "counter" the tests read after each launch.
 * installPlayStore must run before the launches it is meant to affect.
 */
package com.torrelia.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import adinit.AdsInitializer;
import adinit.InitListener;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import review.ReviewClient;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Runs every task queued on the paused main looper, so dialogs, ad callbacks and the review
     * flow posted during setup or a click have finished before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<Main_Screen> launch() {
        // setup() drives the activity through create, start, resume and visible, so the cards and
        // the banner exist when the test gets the activity.
        ActivityController<Main_Screen> controller = Robolectric.buildActivity(Main_Screen.class).setup();
        idle();
        return controller;
    }

    @Test
    public void homeScreenInitializesAdsOnceAndDrivesTheBanner() {
        ActivityController<Main_Screen> first = launch();
        AdsInitializer ads = AdsInitializer.getInstance();
        assertTrue(ads.initialized);
        InitListener listener = ads.manager.initListener;
        launch();
        // This is an identity check: a second home screen that handed a new InitListener to the
        // settings manager would replace the stored object and fail assertSame.
        assertSame("a second home screen does not initialize again", listener, ads.manager.initListener);

        Main_Screen home = first.get();
        assertEquals(1, home.adView.getChildCount());
        // Pausing, resuming and destroying the activity must be forwarded to the banner, whose
        // paused and destroyed flags record each call.
        first.pause();
        assertTrue(home.adView.paused);
        first.resume();
        assertTrue(!home.adView.paused);
        first.pause().stop().destroy();
        assertTrue(home.adView.destroyed);
    }

    @Test
    public void cardsOpenScreensOrAskForPermissions() {
        Main_Screen home = launch().get();
        home.voiceCard.performClick();
        assertEquals(VoiceActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.translateCard.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.cameraCard.performClick();
        // The cards that open screens are checked through getNextStartedActivity, which pops
        // started intents in order, while the camera card asks for CAMERA with request code 21 and
        // the gallery card asks for READ_MEDIA_IMAGES with code 20.
        assertEquals(21, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals("android.permission.CAMERA", shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        home.galleryCard.performClick();
        assertEquals(20, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals("android.permission.READ_MEDIA_IMAGES", shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void backAsksToRateOrQuit() {
        Main_Screen home = launch().get();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to Quit and Rate this app?", shadowOf(dialog).getMessage());
        assertEquals(home.getString(R.string.app_name), shadowOf(dialog).getTitle());
        // The positive button opens the app's market details link; the negative button, clicked
        // afterwards on the same dialog, finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.torrelia.cameratranslator"), store.getData());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void everySecondLaunchWithoutPlayStoreShowsTheRateDialog() {
        launch();
        // The preferences are read with mode 0 (MODE_PRIVATE) under the same file name the
        // activity writes. After the first launch the counter is 2 and no dialog shows; the second
        // launch leaves it at 1 and shows the rate dialog.
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("is_shown_rate_dialog", 0).getInt("counter", 0));
        assertNull("no rating on a first launch", ShadowDialog.getLatestDialog());
        Main_Screen home = launch().get();
        assertEquals(1, home.getSharedPreferences("is_shown_rate_dialog", 0).getInt("counter", 0));
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getText(R.string.rate_app_message), shadowOf(rate).getMessage());
        assertEquals(home.getText(R.string.rate_btn_nut), rate.getButton(Dialog.BUTTON_NEUTRAL).getText());
        assertEquals(home.getText(R.string.rate_btn_neg), rate.getButton(Dialog.BUTTON_NEGATIVE).getText());
        rate.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Uri.parse("market://details?id=com.torrelia.cameratranslator"), shadowOf(home).getNextStartedActivity().getData());
    }

    /**
     * Registers a package named ReviewClient.STORE_PACKAGE. With withReviewPage set, it also lets
     * the app's market details link, restricted to that package, resolve to an activity; without
     * it, that intent resolves to nothing.
     */
    private static void installPlayStore(boolean withReviewPage) {
        PackageInfo store = new PackageInfo();
        store.packageName = ReviewClient.STORE_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        if (withReviewPage) {
            ResolveInfo page = new ResolveInfo();
            page.activityInfo = new ActivityInfo();
            page.activityInfo.packageName = ReviewClient.STORE_PACKAGE;
            page.activityInfo.name = "StorePage";
            Intent review = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.torrelia.cameratranslator")).setPackage(ReviewClient.STORE_PACKAGE);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(review, page);
        }
    }

    @Test
    public void withPlayStoreTheReviewFlowRunsThroughTheWrapperActivity() {
        // Two launches are needed because the rate or review step happens only on the second one.
        // With a resolvable store page, that launch starts the wrapper activity instead of showing
        // a dialog.
        installPlayStore(true);
        launch();
        Main_Screen home = launch().get();
        Intent wrapper = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), wrapper.getComponent().getClassName());
        assertNotNull(wrapper.getParcelableExtra("confirmation_intent"));
        // Clearing the log first makes entry 0 for the "Review" tag the message from this flow
        // alone.
        ShadowLog.clear();
        PlayCoreDialogWrapperActivity review = Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, wrapper).setup().get();
        // Request code 0 with result code -1 (Activity.RESULT_OK) completes the wrapper, which
        // must then finish and log "finished: true" without any fallback dialog.
        shadowOf(review).callOnActivityResult(0, -1, null);
        idle();
        assertTrue(review.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("Review").get(0).msg.contains("finished: true"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withPlayStoreButNoReviewToShowTheFlowIsSkipped() {
        installPlayStore(false);
        launch();
        // Cleared between the launches so that only the second launch's log counts. With the store
        // installed but no page resolving, nothing is started, yet the flow still logs that it
        // finished and shows no dialog.
        ShadowLog.clear();
        Main_Screen home = launch().get();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("Review").get(0).msg.contains("finished: true"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
