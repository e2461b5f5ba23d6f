// Stand-in for the ads SDK's banner base view: pause, resume and destroy.
package adbase;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerBase extends FrameLayout {
    public boolean paused;
    public boolean destroyed;

    public BannerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
