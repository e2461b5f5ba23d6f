/*
 * Array adapter for language names that draws every row, in both the closed spinner and its
 * drop-down, with the platform one-line drop-down layout and black text.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class LanguageAdapter extends ArrayAdapter<String> {

    /**
     * Every value takes the default branch of both switch statements, so rendering does not depend
     * on the mode.
     */
    public final int mode;

    public LanguageAdapter(Context context, String[] values, int mode) {
        super(context, android.R.layout.simple_dropdown_item_1line, values);

        this.mode = mode;
    }

    // Both modes render the drop-down rows like the closed spinner, in black.
    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        switch (this.mode) {
            default:
                // The row inflated from simple_dropdown_item_1line holds its label in
                // android.R.id.text1, which is colored black here.
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(android.R.id.text1))
                        .setTextColor(Color.BLACK);
                return view;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        switch (this.mode) {
            default:
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(android.R.id.text1))
                        .setTextColor(Color.BLACK);
                return view;
        }
    }
}
