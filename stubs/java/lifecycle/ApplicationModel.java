// Stand-in for an object built over the Application: holds it.
package lifecycle;

import android.app.Application;

public final class ApplicationModel {
    public final Application application;

    public ApplicationModel(Application application) {
        this.application = application;
    }
}
