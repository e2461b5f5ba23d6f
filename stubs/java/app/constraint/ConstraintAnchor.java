// Stand-in for the constraint solver's anchor: one side of a widget, maybe connected to a target
// anchor with a margin; variable is its solver variable.
package app.constraint;

import solver.SolverVariable;

public class ConstraintAnchor {
    public final ConstraintWidget owner;
    public ConstraintAnchor target;
    public int margin;
    public SolverVariable variable;

    public ConstraintAnchor(ConstraintWidget owner) {
        this.owner = owner;
    }

    public void connect(ConstraintAnchor target, int margin) {
        this.target = target;
        this.margin = margin;
    }

    public boolean isConnected() {
        return target != null;
    }
}
