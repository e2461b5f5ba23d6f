// Stand-in for WorkManager's Data: its log tag.
package data;

public final class DataTypes {
    public static final String TAG = "WM-Data";

    private DataTypes() {
    }
}
