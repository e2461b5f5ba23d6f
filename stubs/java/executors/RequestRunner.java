// Stand-in for the ad consent SDK's request runner: runs the consent request where it is submitted.
package executors;

import java.util.concurrent.Executor;

public final class RequestRunner {
    public final Executor executor = Runnable::run;
}
