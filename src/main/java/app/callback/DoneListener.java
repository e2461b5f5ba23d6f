/*
 * Callback with one method, called once a task has finished.
 */
package app.callback;

public interface DoneListener {
	public void onFinished();
}
