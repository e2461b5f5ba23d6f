/*
 * Follows the app-open ad across three openings of the text screen: the first start only loads an
 * ad, the next start shows it as a dialog while AppOpenManager.isShowingAd is true, and dismissing
 * it loads another that shows on the following start. The static flag and ad state carry over from
 * one opening to the next, so the openings must run in this order; a second test checks that a
 * failed load only logs.
 */
package com.torrelia.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.ui.listeners.AppOpenLoadCallback;

import com.google.android.gms.ads.LoadAdError;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    // The user opens the app on its text screen and leaves it again.
    private static void openAndLeave(Runnable whileOpen) {
        // Idling after setup lets posted work run before the check; the one second idle after
        // destroy runs delayed work so the next opening sees its effect.
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        whileOpen.run();
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void firstStartLoadsNextStartShowsAndClosingLoadsAgain() {
        // The host's part: Robolectric creates the startup provider only when asked.
        Robolectric.setupContentProvider(InitializationProvider.class);
        openAndLeave(() -> assertNull("the first start only loads", ShadowDialog.getLatestDialog()));
        AlertDialog[] shown = new AlertDialog[1];
        openAndLeave(() -> {
            shown[0] = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Ad", shadowOf(shown[0]).getMessage());
            assertTrue(AppOpenManager.isShowingAd);
            shown[0].dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(AppOpenManager.isShowingAd);
        });
        openAndLeave(() -> {
            assertNotSame("the ad loaded after closing shows at the next start", shown[0], ShadowDialog.getLatestDialog());
            assertTrue(AppOpenManager.isShowingAd);
        });
    }

    @Test
    public void failedLoadOnlyLogs() {
        AppOpenManager manager = new AppOpenManager();
        // Error code 3 with message No fill leaves the manager without an ad and logs the message
        // under the tag POENAD.
        new AppOpenLoadCallback(manager).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        assertNull(manager.appOpenAd);
        assertEquals("onAdFailedToLoad: No fill", ShadowLog.getLogsForTag("POENAD").get(0).msg);
    }
}
