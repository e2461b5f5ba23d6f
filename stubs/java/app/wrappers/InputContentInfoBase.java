// Stand-in for androidx's InputContentInfoCompat before API 25: a plain holder of the content's parts.
package app.wrappers;

import android.content.ClipDescription;
import android.net.Uri;

public final class InputContentInfoBase {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int flags;

    public InputContentInfoBase(Uri contentUri, ClipDescription description, Uri linkUri, int flags) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.flags = flags;
    }
}
