// Stand-in for the ad consent SDK's update request: no consent is required, so it reports success.
package runners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import callbacks.ConsentFailureListener;
import consent.ConsentInfo;
import consent.ConsentHolder;
import executors.RequestRunner;
import settings.RequestSettings;
import tasks.Action;

public final class ConsentRequestTask implements Runnable {
    public final RequestRunner runner;
    public final Activity activity;
    public final RequestSettings settings;
    public final Action successListener;
    public final ConsentFailureListener failureListener;
    public final int type;

    public ConsentRequestTask(RequestRunner runner, Activity activity, RequestSettings settings, Action successListener, ConsentFailureListener failureListener, int type) {
        this.runner = runner;
        this.activity = activity;
        this.settings = settings;
        this.successListener = successListener;
        this.failureListener = failureListener;
        this.type = type;
    }

    @Override
    public void run() {
        ConsentInfo info = ConsentHolder.get(activity).provider.obtain();
        synchronized (info.lock) {
            info.requestInProgress = false;
        }
        // Makes no request and always posts success; the consent SDK's update can fail and call
        // the failure listener.
        new Handler(Looper.getMainLooper()).post(successListener::perform);
    }
}
