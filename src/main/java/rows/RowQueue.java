/*
 * Adds every start to pending under a lock on that list. onStartCommand creates a task only when
 * none is set, and finish clears it and starts another while starts remain queued, so at most one
 * runs. START_NOT_STICKY means a killed service is not recreated until something starts it again.
 */
package rows;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.rows.ExtensionRowsTask;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * a started service: each start becomes a PendingRow, and one ExtensionRowsTask at a time works
 * through them. Each row releases its start, so the service stops once none is left.
 */
public class RowQueue extends Service {
    public final ArrayList<PendingRow> pending = new ArrayList<>();
    /** when set, rows come from here instead of pending; a started service leaves it unset. */
    public Iterator<PendingRow> source;

    /**
     * Non-null while a task runs; this field alone decides whether a new start creates a task.
     */
    private ExtensionRowsTask task;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this.pending) {
            this.pending.add(new PendingRow(this, intent, startId));
        }
        if (this.task == null) {
            this.startTask();
        }
        return START_NOT_STICKY;
    }

    private void startTask() {
        this.task = new ExtensionRowsTask(this);
        this.task.execute();
    }

    /** runs when the task ends; starts it again when rows came in meanwhile. */
    public void finish() {
        this.task = null;
        synchronized (this.pending) {
            if (!this.pending.isEmpty()) {
                this.startTask();
            }
        }
    }
}
