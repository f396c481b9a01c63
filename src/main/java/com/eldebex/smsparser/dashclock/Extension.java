package com.eldebex.smsparser.dashclock;

import compat.LocalReceiver;

import extensionapi.BaseExtension;
import extensionapi.ExtensionStub;

/**
 * extension that starts uninitialized and not world-readable, with a binder that wraps this same
 * instance.
 */
public class Extension extends BaseExtension {
    public static final int DEFAULT_INDEX = 0;

    public LocalReceiver registration;

    public Extension() {
        this.initialized = false;
        this.worldReadable = false;
        this.binder = new ExtensionStub(this);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();

        localbroadcast.BroadcastSender broadcastSender = localbroadcast.BroadcastSender.getInstance(this);
        // registration may never have been set; any failure to unregister is only logged, so
        // destroy does not rethrow.
        if(this.registration != null) {
            try {
                broadcastSender.unregisterReceiver(this.registration);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
