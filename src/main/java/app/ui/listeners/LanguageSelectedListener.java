/*
 * Saves a spinner's language choice and publishes it as the shared source or target code. Each
 * selection resets the activity's state, whitens the shown spinner text and stores the code and
 * position under side-specific preference keys. It then reads the code back into LanguageSettings,
 * which speech input and text-to-speech read.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torrelia.cameratranslator.MainActivity;

public final class LanguageSelectedListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;
    // 0 for the source (left) spinner, otherwise the target (right) spinner
    public final int side;

    public LanguageSelectedListener(MainActivity activity, int side) {
        this.side = side;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (side) {
            case 0:
                activity.resetState();
                // Child 0 is the view of the selected item shown in the closed spinner; it may be
                // null, hence the check.
                TextView textView = (TextView) adapterView.getChildAt(0);
                if (textView != null) {
                    textView.setTextColor(Color.WHITE);
                }
                SharedPreferences.Editor edit = activity.preferences.edit();
                String[] languageCodes = MainActivity.LANGUAGE_CODES;
                // The position indexes LANGUAGE_CODES directly, so the spinner's entries must be
                // in the same order as that array; for example, position 4 stores
                // LANGUAGE_CODES[4].
                edit.putString("Left", languageCodes[position]);
                edit.putInt("Leftposition", position);
                edit.apply();
                LanguageSettings.sourceCode = languageCodes[position];
                // apply() updates the in-memory preferences at once, so this reads back the code
                // just stored. The empty branch runs only when that code is itself empty; it then
                // writes LANGUAGE_CODES[4] and leaves sourceCode as set above.
                String string = activity.preferences.getString("Left", "");
                if (string.equalsIgnoreCase("")) {
                    edit.putString("Left", languageCodes[4]);
                    edit.apply();
                    return;
                }
                LanguageSettings.sourceCode = string;
                Log.d(string, string);
                return;
            default:
                activity.resetState();
                TextView textView2 = (TextView) adapterView.getChildAt(0);
                if (textView2 != null) {
                    textView2.setTextColor(Color.WHITE);
                }
                SharedPreferences.Editor edit2 = activity.preferences.edit();
                String[] languageCodes2 = MainActivity.LANGUAGE_CODES;
                edit2.putString("Right", languageCodes2[position]);
                edit2.putInt("Rightposition", position);
                edit2.apply();
                // Unlike the source side, targetCode is only updated from the value read back
                // from preferences.
                String string2 = activity.preferences.getString("Right", "");
                // Same read-back as on the source side: for an empty code, LANGUAGE_CODES[4] is
                // saved and targetCode keeps its previous value.
                if (string2.equalsIgnoreCase("")) {
                    edit2.putString("Right", languageCodes2[4]);
                    edit2.apply();
                    return;
                }
                LanguageSettings.targetCode = string2;
                Log.d("slected language = " + LanguageSettings.sourceCode, LanguageSettings.targetCode);
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
