/*
 * Starts RowsService with a bare explicit intent; each call reaches its onStartCommand again with
 * a fresh start id.
 */
package jobs;

import android.content.Context;
import android.content.Intent;

import com.eldebex.smsparser.dashclock.services.RowsService;

/**
 * asks for a row update: each start of RowsService is one work item.
 */
public final class RowsUpdater {
    public static void enqueueUpdate(Context context) {
        context.startService(new Intent(context, RowsService.class));
    }
}
