// Stand-in for the constraint solver's variable: one of constraintlayout-core's SolverVariables.
// strength is handed on to it when a row uses the variable as its slack.
package solver;

public final class SolverVariable {
    public final androidx.constraintlayout.core.SolverVariable core;
    public int strength;

    SolverVariable(androidx.constraintlayout.core.SolverVariable core) {
        this.core = core;
        this.strength = core.strength;
    }
}
