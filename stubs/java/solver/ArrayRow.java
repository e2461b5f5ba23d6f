// Stand-in for the constraint solver's row: hands on to constraintlayout-core's ArrayRow.
package solver;

public final class ArrayRow {
    public final androidx.constraintlayout.core.ArrayRow core;

    ArrayRow(androidx.constraintlayout.core.ArrayRow core) {
        this.core = core;
    }

    /** a >= b + margin, through the slack. */
    public ArrayRow createRowGreaterThan(SolverVariable a, SolverVariable b, SolverVariable slack, int margin) {
        slack.core.strength = slack.strength;
        core.createRowGreaterThan(a.core, b.core, slack.core, margin);
        return this;
    }

    /** a <= b + margin, through the slack. */
    public ArrayRow createRowLowerThan(SolverVariable a, SolverVariable b, SolverVariable slack, int margin) {
        slack.core.strength = slack.strength;
        core.createRowLowerThan(a.core, b.core, slack.core, margin);
        return this;
    }
}
