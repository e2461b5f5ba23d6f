// Stand-in for the constraint solver's helper: a widget that refers to other widgets.
package app.constraint;

import java.util.Arrays;

public class HelperWidget extends ConstraintWidget {
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount;

    public void add(ConstraintWidget widget) {
        if (widgetCount == widgets.length) {
            widgets = Arrays.copyOf(widgets, widgetCount * 2);
        }
        widgets[widgetCount++] = widget;
    }
}
