/*
 * Starts deleting a history row when tapped. It plays the slide-out animation on the row's layout,
 * shows a toast, and hands the item and a new database helper to a DeleteAnimationListener, which
 * removes the entry when the animation ends.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.HistoryDatabase;
import com.torrelia.cameratranslator.R;

public final class DeleteItemClickListener implements View.OnClickListener {
   public final HistoryAdapter owner;
   public final RelativeLayout layout;
   public final HistoryItem item;

    public DeleteItemClickListener(HistoryAdapter owner, RelativeLayout layout, HistoryItem item) {
        this.owner = owner;
        this.layout = layout;
        this.item = item;
    }

    @Override
    public void onClick(View arg0) {
        Context context = owner.context;
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_translate);
        layout.startAnimation(animation);
        owner.showToast("Delete This Item");
        // The database helper is opened here and closed by DeleteAnimationListener after the
        // delete.
        HistoryDatabase database = new HistoryDatabase(context, 1);
        animation.setAnimationListener(new DeleteAnimationListener(owner, item, database));
    }
}
