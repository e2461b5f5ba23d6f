/*
 * Supplies language names to a spinner, drawing both the closed spinner and its dropdown rows with
 * black text.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Array-backed adapter over the given language names, with one row per entry in the order they are
 * passed in.
 */
public final class LanguageAdapter2 extends ArrayAdapter {
    /**
     * Stored mode value; each branch below builds the same black-text row, so any value renders
     * alike.
     */
    public final int mode;

    public LanguageAdapter2(Context context, String[] languages, int mode) {
        super(context, android.R.layout.simple_dropdown_item_1line, languages);
        this.mode = mode;
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                // The dropdown row reuses getView's layout, so the closed spinner and the dropdown
                // both use simple_dropdown_item_1line and its text1 view.
                View view2 = super.getView(position, view, viewGroup);
                ((TextView) view2.findViewById(android.R.id.text1)).setTextColor(Color.BLACK);
                return view2;
            default:
                View view3 = super.getView(position, view, viewGroup);
                ((TextView) view3.findViewById(android.R.id.text1)).setTextColor(Color.BLACK);
                return view3;
        }
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                // The colour is set on every call, recycled views included, so the row's text is
                // black whatever the theme's default is.
                View view2 = super.getView(position, view, viewGroup);
                ((TextView) view2.findViewById(android.R.id.text1)).setTextColor(Color.BLACK);
                return view2;
            default:
                View view3 = super.getView(position, view, viewGroup);
                ((TextView) view3.findViewById(android.R.id.text1)).setTextColor(Color.BLACK);
                return view3;
        }
    }
}
