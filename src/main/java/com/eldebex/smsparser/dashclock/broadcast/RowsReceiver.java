/*
 * Answers each onUpdate callback by queueing a rows update through RowsUpdater; the update code,
 * intent and sender are not read.
 */
package com.eldebex.smsparser.dashclock.broadcast;

import jobs.RowsUpdater;

import android.content.Context;
import android.content.Intent;

import com.eldebex.smsparser.api.extension.ExtensionReceiver;
import com.eldebex.smsparser.dashclock.services.RowsService;

public class RowsReceiver extends ExtensionReceiver {
    @Override
    public final void onUpdate(Context ctx, Intent intent, int update, String sender) {
        int serviceId = RowsService.NO_ID;
        RowsUpdater.enqueueUpdate(ctx);
    }
}
