// Stand-in for the ads SDK's executors: a single background thread and a small pool.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final ExecutorService singleThread = Executors.newSingleThreadExecutor();
    public static final ExecutorService pool = Executors.newFixedThreadPool(2);
}
