// Stand-in for the ads SDK's performance tracker: its timer records timings.
package tracking;

public final class Tracker {
    public final TimingLog timer = new TimingLog();
}
