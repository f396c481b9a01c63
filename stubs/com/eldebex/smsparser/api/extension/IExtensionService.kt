// Stand-in for the parser host's client API, which is not served: what a bound host offers.
package com.eldebex.smsparser.api.extension

import android.os.RemoteException
import com.eldebex.smsparser.dto.Parser

interface IExtensionService {
    val parsers: List<Parser>

    /** The current value of the row [id], or null when there is none. */
    @Throws(RemoteException::class)
    fun parseRow(id: String?): String?
}
