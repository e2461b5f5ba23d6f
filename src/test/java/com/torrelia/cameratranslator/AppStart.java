/*
 * Walks the launch path: the package manager's launch intent starts Splash_Main, whose next
 * started activity intent opens Main_Screen, and the main looper is idled before the home screen
 * is read. It prints the toolbar title, each card's label with whether it is shown and clickable,
 * and whether the banner holds content, and asserts only that the title is the app name.
 */
package com.torrelia.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the launcher intent opens Splash_Main, which opens the home screen; prints what it shows.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Splash_Main splash = Robolectric.buildActivity(Splash_Main.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        Main_Screen home = Robolectric.buildActivity(Main_Screen.class, next).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        System.out.println("Splash_Main finished: " + splash.isFinishing());
        System.out.println("Toolbar: " + ((Toolbar) home.findViewById(R.id.toolbarmain)).getTitle());
        // Each card is a ViewGroup whose first child is its TextView label.
        for (View card : new View[]{home.voiceCard, home.cameraCard, home.galleryCard, home.translateCard}) {
            System.out.println("Card: " + ((TextView) ((ViewGroup) card).getChildAt(0)).getText()
                    + (card.isShown() && card.hasOnClickListeners() ? " (shown, clickable)" : ""));
        }
        // The banner counts as loaded when the ad view has a child, whose text is then printed.
        System.out.println("Banner: " + (home.adView.getChildCount() > 0
                ? "loaded, shows \"" + ((TextView) home.adView.getChildAt(0)).getText() + "\"" : "empty"));
        assertEquals(home.getString(R.string.app_name), ((Toolbar) home.findViewById(R.id.toolbarmain)).getTitle());
    }
}
