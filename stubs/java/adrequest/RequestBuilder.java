// Stand-in for the ads SDK's ad request builder: test devices and per-adapter network extras.
package adrequest;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class RequestBuilder {
    public final Set<String> testDevices = new HashSet<>();
    public final Bundle networkExtras = new Bundle();
}
