/*
 * Animates the activity's volume drawable one step per run. Each run moves volumeLevel by 100
 * toward the activity's maxVolume and reposts through a handler every 10 ms until it crosses that
 * value. Mode 0 steps down and any other mode steps up.
 */
package app.ui.listeners;

import com.torrelia.cameratranslator.VoiceActivity;

public final class VolumeLevelRunnable implements Runnable {

    public final int mode;
    public final VoiceActivity activity;

    public VolumeLevelRunnable(VoiceActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // Steps the level down until it falls below the target level.
                int maxVolume = activity.maxVolume;
                // Example: starting at 5300 with maxVolume 5000, the level goes 5200, 5100, 5000,
                // each still at or above 5000 and reposted, then stops after reaching 4900.
                activity.volumeLevel -= 100;
                activity.volumeDrawable.setLevel(activity.volumeLevel);
                if (activity.volumeLevel >= maxVolume) {
                    activity.decreaseHandler.postDelayed(activity.decreaseRunnable, 10);
                } else {
                    activity.decreaseHandler.removeCallbacks(activity.decreaseRunnable);
                }
                break;
            default:
                // Steps the level up until it passes the target level.
                activity.volumeLevel += 100;
                activity.volumeDrawable.setLevel(activity.volumeLevel);
                // The next step is posted through activity.increaseRunnable, so that field is what
                // keeps the loop going.
                if (activity.volumeLevel <= activity.maxVolume) {
                    activity.increaseHandler.postDelayed(activity.increaseRunnable, 10);
                } else {
                    activity.increaseHandler.removeCallbacks(activity.increaseRunnable);
                }
        }
    }
}
