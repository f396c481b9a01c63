// Stand-in for the parser host's client API, which is not served: the receiver of the host's update
// broadcast, which it hands on with the update's number and sender.
package com.eldebex.smsparser.api.extension

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class ExtensionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) =
        onUpdate(context, intent, intent.getIntExtra(EXTRA_UPDATE, 0), intent.getStringExtra(EXTRA_SENDER))

    abstract fun onUpdate(context: Context, intent: Intent, update: Int, sender: String?)

    companion object {
        const val ACTION_UPDATE = "com.eldebex.smsparser.action.EXTENSION_UPDATE"
        const val EXTRA_UPDATE = "update"
        const val EXTRA_SENDER = "sender"
    }
}
