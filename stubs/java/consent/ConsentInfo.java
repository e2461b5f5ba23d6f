// Stand-in for the ad consent SDK's consent information: consent is not required, ads may be requested.
package consent;

import executors.RequestRunner;

public final class ConsentInfo {
    public final Object lock = new Object();
    public boolean requestInProgress;
    public final RequestRunner runner = new RequestRunner();

    public boolean canRequestAds() {
        return true;
    }
}
