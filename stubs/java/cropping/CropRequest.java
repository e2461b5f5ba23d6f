// Stand-in for the image-cropping library's request: the source image and the options.
package cropping;

import android.net.Uri;

public final class CropRequest {
    public final Uri uri;
    public final CropOptions options;

    public CropRequest(Uri uri, CropOptions options) {
        this.uri = uri;
        this.options = options;
    }
}
