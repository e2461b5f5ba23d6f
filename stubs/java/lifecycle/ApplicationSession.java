// Stand-in for a session object built over the Application: holds it.
package lifecycle;

import android.app.Application;

public final class ApplicationSession {
    public final Application application;

    public ApplicationSession(Application application) {
        this.application = application;
    }
}
