// Stand-in for the vision library's frame builder: a bitmap and its metadata.
package builders;

import android.graphics.Bitmap;

import frames.FrameMetadata;

public final class FrameBuilder {
    public final int type;
    public Bitmap bitmap;
    public final FrameMetadata metadata = new FrameMetadata();

    public FrameBuilder(int type) {
        this.type = type;
    }
}
