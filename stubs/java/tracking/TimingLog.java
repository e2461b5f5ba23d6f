// Stand-in for the ads SDK's timing recorder: keeps each recorded timing in order.
package tracking;

import java.util.ArrayList;
import java.util.List;

public final class TimingLog {
    public record Entry(int id, long millis, String label) {
    }

    public final List<Entry> entries = new ArrayList<>();

    public synchronized void logTiming(int eventId, long elapsedMillis, String category, String variable, String label) {
        entries.add(new Entry(eventId, elapsedMillis, label));
    }

    public synchronized void recordDuration(int id, long elapsedMillis) {
        entries.add(new Entry(id, elapsedMillis, null));
    }
}
