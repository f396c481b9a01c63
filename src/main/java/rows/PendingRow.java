/*
 * release passes its own start id to stopSelf. After starts 1 and 2, releasing 1 leaves the
 * service running and releasing 2 stops it.
 */
package rows;

import android.content.Intent;

/**
 * one start of a RowQueue; release() lets the service stop once it holds no later start.
 */
public final class PendingRow {
    public final Intent intent;
    private final RowQueue queue;
    private final int startId;

    public PendingRow(RowQueue queue, Intent intent, int startId) {
        this.queue = queue;
        this.intent = intent;
        this.startId = startId;
    }

    public void release() {
        this.queue.stopSelf(this.startId);
    }
}
