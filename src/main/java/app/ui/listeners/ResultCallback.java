package app.ui.listeners;

/**
 * Three callbacks: ready, a recognized text string, and cancel.
 */
public interface ResultCallback {
    void onReady();

    void showText(String recognized);

    void onCancel();
}
