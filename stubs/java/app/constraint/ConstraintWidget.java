// Stand-in for the constraint solver's widget: four anchors (anchors[] is left, right, top, bottom),
// sizing behaviours (3 is match-constraint), a parent, a name and a visibility (8 is gone).
package app.constraint;

import solver.LinearSystem;

public class ConstraintWidget {
    public final ConstraintAnchor left = new ConstraintAnchor(this);
    public final ConstraintAnchor right = new ConstraintAnchor(this);
    public final ConstraintAnchor top = new ConstraintAnchor(this);
    public final ConstraintAnchor bottom = new ConstraintAnchor(this);
    public final ConstraintAnchor[] anchors = {left, right, top, bottom};
    public final int[] dimensionBehaviors = new int[2];
    public ConstraintWidget parent;
    public String debugName;
    public int visibility;

    /** Whether the widget takes part in its helpers' constraints: a gone widget does not. */
    public boolean isSatisfied() {
        return visibility != 8;
    }

    /** Puts the widget's anchors in the system. */
    public void applyConstraints(LinearSystem system) {
        for (ConstraintAnchor anchor : anchors) {
            anchor.variable = system.createObjectVariable(anchor);
        }
    }
}
