/*
 * Acts as a DashClock extension that hands every data request to RowsUpdater, while a
 * LocalReceiver, registered for LocalReceiver.ACTION_UPDATE on the local broadcast manager, is
 * given this extension. Registration happens in onInitialize and is undone in onDestroy.
 */
package com.eldebex.smsparser.dashclock;

import compat.LocalReceiver;
import jobs.RowsUpdater;

import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.apps.dashclock.api.DashClockExtension;
import com.google.android.apps.dashclock.api.ExtensionData;

public class Extension extends DashClockExtension {
    public static final int DEFAULT_INDEX = 0;

    public LocalReceiver registration;

    /**
     * registers the receiver of the row updates once, also when DashClock reconnects.
     */
    @Override
    protected final void onInitialize(boolean isReconnect) {
        if (this.registration == null) {
            this.registration = new LocalReceiver(this);
            LocalBroadcastManager.getInstance(this).registerReceiver(this.registration, new IntentFilter(LocalReceiver.ACTION_UPDATE));
        }
    }

    @Override
    protected final void onUpdateData(int reason) {
        // The reason code is ignored, so every request queues the same update with this extension
        // as its context.
        RowsUpdater.enqueueUpdate(this);
    }

    /**
     * lets the receiver publish, as publishUpdate is protected.
     */
    public final void publish(ExtensionData data) {
        this.publishUpdate(data);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();

        LocalBroadcastManager broadcastSender = LocalBroadcastManager.getInstance(this);
        // Unregisters only if onInitialize created the receiver; any exception is printed rather
        // than thrown, so destruction still completes.
        if(this.registration != null) {
            try {
                broadcastSender.unregisterReceiver(this.registration);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
