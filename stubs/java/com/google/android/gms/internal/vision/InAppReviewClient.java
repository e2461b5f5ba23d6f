// Stand-in for the play-services client base: a wrapped API with the main-thread handler its callbacks use.
package com.google.android.gms.internal.vision;

import android.os.Handler;
import android.os.Looper;

public abstract class InAppReviewClient {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
