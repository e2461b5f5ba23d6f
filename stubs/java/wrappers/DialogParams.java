// Stand-in for the support library's alert parameters, as the home screen's quit dialog sets them.
package wrappers;

import android.content.DialogInterface;

public final class DialogParams {
    public CharSequence title;
    public int iconId;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
