// Stand-in for the in-app review library's review request: the review is the store's page for this app,
// shown when the store can open it; without one the flow is skipped.
package support;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import completion.TaskSource;
import review.ReviewClient;
import review.ReviewData;

public final class RequestTask implements Runnable {
    public final ReviewClient client;
    public final TaskSource source;
    public final TaskSource resultSource;
    public final int type;

    public RequestTask(ReviewClient client, TaskSource source, TaskSource resultSource, int type) {
        this.client = client;
        this.source = source;
        this.resultSource = resultSource;
        this.type = type;
    }

    @Override
    public void run() {
        Intent review = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + client.packageName)).setPackage(ReviewClient.STORE_PACKAGE);
        ReviewData data = new ReviewData();
        data.skipsDialog = client.context.getPackageManager().resolveActivity(review, 0) == null;
        if (!data.skipsDialog) {
            data.confirmationIntent = PendingIntent.getActivity(client.context, 0, review, PendingIntent.FLAG_IMMUTABLE);
        }
        resultSource.setResult(data);
    }
}
