// Stand-in for the in-app review library's client: it can reach a review service only where the Play Store app is installed.
package review;

import android.content.Context;
import android.content.pm.PackageManager;

import binding.ServiceBinder;
import wrappers.Logger;

public final class ReviewClient {
    public static final String STORE_PACKAGE = "com.android.vending";
    public static final Logger logger = new Logger("ReviewService");
    public final Context context;
    public final String packageName;
    public final ServiceBinder serviceBinder;

    public ReviewClient(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
        ServiceBinder binder;
        try {
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            binder = new ServiceBinder();
        } catch (PackageManager.NameNotFoundException e) {
            binder = null;
        }
        this.serviceBinder = binder;
    }
}
