/*
 * Builds a barrier in a linear constraint system by tying one chosen anchor of the barrier to the
 * matching anchor of each referenced widget. applyConstraints first gives all of the barrier's
 * anchors solver variables. It then adds an inequality and a weighted equality per included
 * widget. Finally it collapses the barrier to zero size and links it to the parent's edges.
 */
package app.constraint;

import solver.ArrayRow;
import solver.LinearSystem;
import solver.SolverVariable;
import solver.TextBuilder;
import util.StringUtil;

public final class BarrierHelper extends HelperWidget {
    /**
     * When true every referenced widget is used; when false only widgets whose isSatisfied()
     * returns true are scanned and constrained.
     */
    public boolean allowsAllChildren = true;
    public int margin = 0;
    /**
     * Index into anchors as filled in applyConstraints: 0 left, 1 right, 2 top, 3 bottom; any
     * other value leaves only the anchor variables created.
     */
    public int side = 0;

    @Override
    public final void applyConstraints(LinearSystem system) {
        ConstraintAnchor[] constraintAnchors = this.anchors;
        ConstraintAnchor leftAnchor = this.left;
        // The array is refilled as left, right, top, bottom at indices 0 to 3, the layout that
        // side indexes.
        constraintAnchors[0] = leftAnchor;
        ConstraintAnchor topAnchor = this.top;
        constraintAnchors[2] = topAnchor;
        ConstraintAnchor rightAnchor = this.right;
        constraintAnchors[1] = rightAnchor;
        ConstraintAnchor bottomAnchor = this.bottom;
        constraintAnchors[3] = bottomAnchor;

        // This runs before side is checked, so it happens even when side is out of range.
        for (int i = 0; i < constraintAnchors.length; i++) {
            ConstraintAnchor constraintAnchor = constraintAnchors[i];
            constraintAnchor.variable = system.createObjectVariable(constraintAnchor);
        }
        int barrierSide = this.side;
        if (barrierSide >= 0 && barrierSide < 4) {
            ConstraintAnchor position = constraintAnchors[barrierSide];

            // Look for a referenced widget stretched between both anchors on the barrier's axis
            boolean hasMatchConstraintWidgets = false;
            // A widget matches when its dimension behaviour on the barrier's axis (index 0 for
            // sides 0 and 1, index 1 for sides 2 and 3) is 3 and both its anchors on that axis
            // have targets; the first match ends the scan.
            for (int i = 0; i < this.widgetCount; i++) {
                ConstraintWidget widget = this.widgets[i];
                if (this.allowsAllChildren || widget.isSatisfied()) {
                    int currentSide = this.side;
                    if ((currentSide == 0 || currentSide == 1) && widget.dimensionBehaviors[0] == 3
                            && widget.left.target != null && widget.right.target != null
                            || (currentSide == 2 || currentSide == 3) && widget.dimensionBehaviors[1] == 3
                            && widget.top.target != null && widget.bottom.target != null) {
                        hasMatchConstraintWidgets = true;
                        break;
                    }
                }
            }

            boolean horizontalConnected = leftAnchor.isConnected() || rightAnchor.isConnected();
            boolean verticalConnected = topAnchor.isConnected() || bottomAnchor.isConnected();
            boolean constraintsChanged = false;
            if (!hasMatchConstraintWidgets) {
                int currentSide = this.side;
                constraintsChanged = currentSide == 0 && horizontalConnected || currentSide == 2 && verticalConnected
                        || currentSide == 1 && horizontalConnected || currentSide == 3 && verticalConnected;
            }

            // Strength 5 is used only when no widget matched and the barrier's own anchors on its
            // axis are connected; otherwise 4.
            int strength = constraintsChanged ? 5 : 4;

            for (int i = 0; i < this.widgetCount; ++i) {
                ConstraintWidget widget = this.widgets[i];
                if (this.allowsAllChildren || widget.isSatisfied()) {
                    // The new variable also replaces the one stored on the widget's anchor.
                    SolverVariable solverVariable = system.createObjectVariable(widget.anchors[this.side]);
                    int currentSide = this.side;
                    ConstraintAnchor widgetAnchor = widget.anchors[currentSide];
                    widgetAnchor.variable = solverVariable;
                    ConstraintAnchor target = widgetAnchor.target;
                    int anchorMargin;
                    // The widget anchor's own margin counts only when that anchor is attached to
                    // this barrier.
                    if (target != null && target.owner == this) {
                        anchorMargin = widgetAnchor.margin + 0;
                    } else {
                        anchorMargin = 0;
                    }

                    // With margin 8 and anchor margin 4, side 1 builds a greater-than row with 12
                    // and side 0 a lower-than row with 4, while the equality below uses 12 for
                    // both.
                    if (currentSide != 0 && currentSide != 2) {
                        SolverVariable positionVariable = position.variable;
                        int rowMargin = this.margin + anchorMargin;
                        ArrayRow arrayRow = system.createRow();
                        SolverVariable slackVariable = system.createSlackVariable();
                        slackVariable.strength = 0;
                        arrayRow.createRowGreaterThan(positionVariable, solverVariable, slackVariable, rowMargin);
                        system.addConstraint(arrayRow);
                    } else {
                        SolverVariable positionVariable = position.variable;
                        int rowMargin = this.margin - anchorMargin;
                        ArrayRow arrayRow = system.createRow();
                        SolverVariable slackVariable = system.createSlackVariable();
                        slackVariable.strength = 0;
                        arrayRow.createRowLowerThan(positionVariable, solverVariable, slackVariable, rowMargin);
                        system.addConstraint(arrayRow);
                    }

                    system.addEquality(position.variable, solverVariable, this.margin + anchorMargin, strength);
                }
            }

            int finalSide = this.side;
            SolverVariable barrierVariable;
            ConstraintAnchor parentAnchor;
            // The opposite anchor equals the positioned one at strength 8, giving zero size; the
            // barrier's left or top variable links at strength 4 to the parent edge opposite the
            // side, and after the branch at strength 0 to the parent edge on that side.
            if (finalSide == 0) {
                system.addEquality(this.right.variable, this.left.variable, 0, 8);
                system.addEquality(this.left.variable, this.parent.right.variable, 0, 4);
                barrierVariable = this.left.variable;
                parentAnchor = this.parent.left;
            } else if (finalSide == 1) {
                system.addEquality(this.left.variable, this.right.variable, 0, 8);
                system.addEquality(this.left.variable, this.parent.left.variable, 0, 4);
                barrierVariable = this.left.variable;
                parentAnchor = this.parent.right;
            } else if (finalSide == 2) {
                system.addEquality(this.bottom.variable, this.top.variable, 0, 8);
                system.addEquality(this.top.variable, this.parent.bottom.variable, 0, 4);
                barrierVariable = this.top.variable;
                parentAnchor = this.parent.top;
            } else {
                if (finalSide != 3) {
                    return;
                }

                system.addEquality(this.top.variable, this.bottom.variable, 0, 8);
                system.addEquality(this.top.variable, this.parent.top.variable, 0, 4);
                barrierVariable = this.top.variable;
                parentAnchor = this.parent.bottom;
            }

            system.addEquality(barrierVariable, parentAnchor.variable, 0, 0);
        }
    }

    @Override
    public final String toString() {
        String string = TextBuilder.build(new StringBuilder("[Barrier] "), this.debugName, " {");

        // Widget debug names follow inside braces, with ", " before each name after the first.
        for(int i = 0; i < this.widgetCount; ++i) {
            ConstraintWidget widget = this.widgets[i];
            if (i > 0) {
                string = StringUtil.concat(string, ", ");
            }

            string = string + widget.debugName;
        }

        return StringUtil.concat(string, "}");
    }

    /**
     * Always true, so a barrier referenced by another barrier passes that barrier's isSatisfied
     * filter even when allowsAllChildren is false.
     */
    @Override
    public final boolean isSatisfied() {
        return true;
    }
}
