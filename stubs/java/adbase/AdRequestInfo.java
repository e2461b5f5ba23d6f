// Stand-in for the ads SDK's ad request: what the builder collected.
package adbase;

import android.os.Bundle;

import java.util.Set;

import adrequest.RequestBuilder;
import app.wrappers.ContentInfoWrapper;

public final class AdRequestInfo {
    public final Set<String> testDevices;
    public final Bundle networkExtras;

    public AdRequestInfo(ContentInfoWrapper builder) {
        RequestBuilder requestBuilder = (RequestBuilder) builder.target;
        testDevices = requestBuilder.testDevices;
        networkExtras = requestBuilder.networkExtras;
    }
}
