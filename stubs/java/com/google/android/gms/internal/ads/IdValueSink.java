// Stand-in for the ads SDK's id-and-value sink (timings measured from a start time, or encoded fields).
package com.google.android.gms.internal.ads;

public interface IdValueSink {
    void l(int id, long value);
}
