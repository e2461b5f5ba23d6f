// Stand-in for appcompat's view of received content: clip, source and flags.
package androidx.appcompat.widget;

import android.content.ClipData;

public interface ReceivedContent {
    ClipData getClip();

    int getSource();

    int getFlags();
}
