// Stand-in for a task library's success listener with no argument.
package tasks;

public interface Action {
    void perform();
}
