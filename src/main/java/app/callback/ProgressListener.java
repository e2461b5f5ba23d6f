/*
 * Callback that receives a progress value and an enabled flag.
 */
package app.callback;

public interface ProgressListener{
	public void setProgress(int value);
	public void setEnabled(boolean value);
   }
