// Stand-in for the constraint solver's system: hands on to constraintlayout-core's LinearSystem.
// Any object (a widget's anchor) gets its own solver variable, through a core anchor kept for it.
package solver;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.IdentityHashMap;
import java.util.Map;

public final class LinearSystem {
    public final androidx.constraintlayout.core.LinearSystem core = new androidx.constraintlayout.core.LinearSystem();
    private final ConstraintWidget owner = new ConstraintWidget();
    private final Map<Object, ConstraintAnchor> anchors = new IdentityHashMap<>();
    private final Map<androidx.constraintlayout.core.SolverVariable, SolverVariable> variables = new IdentityHashMap<>();

    /** The variable of the object: the same one each time for the same object. */
    public SolverVariable createObjectVariable(Object object) {
        ConstraintAnchor anchor = anchors.computeIfAbsent(object, o -> new ConstraintAnchor(owner, ConstraintAnchor.Type.LEFT));
        return wrap(core.createObjectVariable(anchor));
    }

    public SolverVariable createSlackVariable() {
        return wrap(core.createSlackVariable());
    }

    public ArrayRow createRow() {
        return new ArrayRow(core.createRow());
    }

    public void addConstraint(ArrayRow row) {
        core.addConstraint(row.core);
    }

    /** a = b + margin, kept as closely as the strength allows (8 is fixed). */
    public void addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
        core.addEquality(a.core, b.core, margin, strength);
    }

    /** a = value. */
    public void addEquality(SolverVariable a, int value) {
        core.addEquality(a.core, value);
    }

    public void minimize() throws Exception {
        core.minimize();
    }

    /** The solved value of the object's variable. */
    public int getObjectVariableValue(Object object) {
        return core.getObjectVariableValue(anchors.get(object));
    }

    private SolverVariable wrap(androidx.constraintlayout.core.SolverVariable variable) {
        return variables.computeIfAbsent(variable, SolverVariable::new);
    }
}
