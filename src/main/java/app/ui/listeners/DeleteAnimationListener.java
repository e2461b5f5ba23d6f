/*
 * Finishes deleting a history entry once its row's animation ends. It removes the item from the
 * adapter, deletes its row from the Translate table by ID, closes the database and cancels the
 * adapter's timer.
 */
package app.ui.listeners;

import android.view.animation.Animation;

import com.google.android.gms.internal.ads.HistoryDatabase;

public final class DeleteAnimationListener implements Animation.AnimationListener {
    public final HistoryAdapter owner;
    public final HistoryItem item;
    public final HistoryDatabase database;

    public DeleteAnimationListener(HistoryAdapter owner, HistoryItem item, HistoryDatabase database) {
        this.owner = owner;
        this.item = item;
        this.database = database;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {


        owner.deleteItem(this.item);
        database.getWritableDatabase().delete("Translate", "ID = ?", new String[]{String.valueOf(item.id)});
        database.close();
        owner.timer.cancel();
    }

    /**
     * Start and repeat need no action, because all the work waits for the animation to end.
     */
    @Override
    public void onAnimationRepeat(Animation arg0) {

    }

    @Override
    public void onAnimationStart(Animation arg0) {

    }
}
