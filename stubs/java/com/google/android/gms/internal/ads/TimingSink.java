// Stand-in for the ads SDK's labelled timing sink: logs how long a labelled event took since a start time.
package com.google.android.gms.internal.ads;

public interface TimingSink {
    void H(String label, long startTimeMillis, int eventId);
}
