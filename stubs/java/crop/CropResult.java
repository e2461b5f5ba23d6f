// Stand-in for the image-cropping library's result: the cropped image's Uri, or the error.
package crop;

import android.net.Uri;

public final class CropResult {
    public Uri uri;
    public Exception error;
}
