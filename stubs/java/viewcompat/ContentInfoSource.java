// Stand-in for androidx's ContentInfoCompat.Compat: the platform ContentInfo behind a compat view.
package viewcompat;

import android.view.ContentInfo;

public interface ContentInfoSource {
    ContentInfo getContentInfo();
}
