// Stand-in for the in-app review library's review info: the intent that shows the review, or a skip.
package review;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

public final class ReviewData extends ReviewInfo {
    public PendingIntent confirmationIntent;
    public boolean skipsDialog;
}
