// Stand-in for a task library's completion source, under the name the review flow uses.
package tasks;

public final class TaskSource extends completion.TaskSource {
}
