/*
 * Handles taps on the home screen's cards by their index: voice and text translation open through
 * MainScreenListener, while camera and gallery only ask for a permission here.
 */
package listeners;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.torrelia.cameratranslator.Main_Screen;

import app.ui.listeners.MainScreenListener;

/**
 * The home screen's cards: 0 voice, 1 camera, 2 gallery, 3 text translation. Camera and gallery
 * first ask for their permission; Main_Screen.onRequestPermissionsResult goes on from there.
 */
public final class CardClickListener implements View.OnClickListener {
    public final Main_Screen activity;
    public final int index;

    public CardClickListener(Main_Screen activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                new MainScreenListener(activity, 6).perform();
                break;
            case 1:
                // Request code 21 tells onRequestPermissionsResult that the camera was asked for;
                // the gallery uses 20.
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 21);
                break;
            case 2:
                // From API 33, reading images takes READ_MEDIA_IMAGES; earlier versions use
                // READ_EXTERNAL_STORAGE.
                String readImages = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                activity.requestPermissions(new String[]{readImages}, 20);
                break;
            // Index 3, and any index outside 0..2, takes the text translation path.
            default:
                new MainScreenListener(activity, 5).perform();
                break;
        }
    }
}
