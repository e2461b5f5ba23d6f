/*
 * Handles a selection in a language spinner. It resets the activity layout, turns the spinner's
 * shown label white, and saves the chosen name and position under Left/Leftposition or
 * Right/Rightposition. It then copies the language into the static LanguageSettings fields that
 * ActionButtonClickListener reads for speech and translation.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torrelia.cameratranslator.VoiceActivity;

/**
 * Saves and applies the spinner choice; side 0 is the left language and any other value the
 * right.
 */
public final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int side;
    public final VoiceActivity activity;

    public LanguageSpinnerListener(VoiceActivity activity, int side) {
        this.side = side;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        switch (this.side) {
            case 0 /*LEFT*/:
                activity.resetLayout();
                TextView tv = (TextView) parent.getChildAt(0);
                if (tv != null) {
                    tv.setTextColor(Color.WHITE);
                }
                SharedPreferences.Editor editor = activity.prefs.edit();
                // pos indexes languageNames and languageCodes in parallel, so the two arrays must
                // share one order. For example, pos 4 stores languageNames[4] as Left and 4 as
                // Leftposition.
                editor.putString("Left", VoiceActivity.languageNames[pos]);
                editor.putInt("Leftposition", pos);
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so the getString below already sees the new name.
                editor.apply();
                LanguageSettings.sourceName = VoiceActivity.languageNames[pos];
                LanguageSettings.sourceCode = VoiceActivity.languageCodes[pos];
                String prefvalue = activity.prefs.getString("Left", "");
                // An empty stored name is replaced by languageNames[4]; otherwise sourceName takes
                // the stored value.
                if (prefvalue.equalsIgnoreCase("")) {
                    editor.putString("Left", VoiceActivity.languageNames[4]);
                    editor.apply();
                } else {
                    LanguageSettings.sourceName = prefvalue;
                }
                break;
            default:
                activity.resetLayout();
                TextView tv1 = (TextView) parent.getChildAt(0);
                if (tv1 != null) {
                    tv1.setTextColor(Color.WHITE);
                }
                SharedPreferences.Editor editor1 = activity.prefs.edit();
                editor1.putString("Right", VoiceActivity.languageNames[pos]);
                editor1.putInt("Rightposition", pos);
                editor1.apply();
                String rightlang = activity.prefs.getString("Right", "");
                if (rightlang.equalsIgnoreCase("")) {
                    editor1.putString("Right", VoiceActivity.languageNames[4]);
                    editor1.apply();
                } else {
                    // The right side sets the target fields only when the stored name is
                    // non-empty, while the left side sets the source fields before that check.
                    LanguageSettings.targetCode = VoiceActivity.languageCodes[pos];
                    LanguageSettings.targetName = rightlang;
                    Log.d(rightlang, rightlang);
                }
        }

    }


    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
