// Stand-in for the ads SDK's request configuration parcel.
package adinit;

import adbase.RequestConfig;

public final class ConfigParcel {
    public final int primaryTag;
    public final int secondaryTag;

    public ConfigParcel(RequestConfig config) {
        primaryTag = config.primaryTag;
        secondaryTag = config.secondaryTag;
    }
}
