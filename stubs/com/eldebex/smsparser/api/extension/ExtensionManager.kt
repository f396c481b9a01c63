// Stand-in for the parser host's client API, which is not served: binds the in-process ParserHost that
// a player (the example, a test) installs in place of the parser app.
package com.eldebex.smsparser.api.extension

import android.content.Context

class ExtensionManager private constructor() {
    /** The host's service; null when no host is installed. */
    fun bind(): IExtensionService? = host

    companion object {
        @JvmStatic
        var host: ParserHost? = null

        @JvmStatic
        fun getInstance(context: Context) = ExtensionManager()
    }
}
