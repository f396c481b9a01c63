package app.rows

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.RemoteException
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import app.AppContext
import com.eldebex.smsparser.api.extension.ExtensionManager
import com.eldebex.smsparser.api.extension.IExtensionService
import com.eldebex.smsparser.dashclock.services.RowsService
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.jvm.internal.Intrinsics
import rows.PendingRow
import rows.RowQueue

/**
 * Works through one row per loop until none is left. The queue's finish() runs on both completion
 * and cancellation.
 */
class ExtensionRowsTask(@JvmField val queue: RowQueue) : AsyncTask<Void?, Void?, Void?>() {
    override fun onPostExecute(v: Void?) {
        queue.finish()
    }

    override fun onCancelled(r: Void?) {
        queue.finish()
    }

    override fun doInBackground(vararg voidArr: Void?): Void? {
        while (true) {
            val next: PendingRow?
            val rowQueue: RowQueue = queue
            val rowSource = rowQueue.source
            // When a source is set, the pending list is never read.
            next = if (rowSource != null) {
                rowSource.next()
            } else {
                val pending: ArrayList<PendingRow?>? = rowQueue.pending
                // The list is locked while a row is taken. An empty list yields null, which ends
                // the loop.
                synchronized(pending!!) {
                    val removeFirst: PendingRow? = if (pending.size > 0) pending.removeAt(0) else null
                    removeFirst
                }
            }
            if (next == null) {
                return null
            }
            val intent: Intent = next.intent
            // The queue must also be a RowsService, or this cast throws.
            val context: Context = queue as RowsService
            val string: String = PreferenceManager.getDefaultSharedPreferences(context).getString("SelectedRows", "")!!
            val compilePattern: Pattern? = Pattern.compile(";")
            val matcher: Matcher? = compilePattern?.matcher(string)
            val collection: List<String?>
            // Example: "a;;b;" splits into ["a", "", "b", ""]. Inner empty entries are kept.
            if (matcher!!.find()) {
                val arrayList: ArrayList<String?>? = ArrayList(10)
                var i = 0
                do {
                    val subSequence: CharSequence? = string?.subSequence(i, matcher.start())
                    arrayList?.add(subSequence.toString())
                    i = matcher.end()
                } while (matcher.find())
                val subSequence2: CharSequence? = string?.subSequence(i, string.length)
                arrayList?.add(subSequence2.toString())
                collection = arrayList as List<String?>
            } else {
                collection = listOf(string)
            }
            // Drop trailing empty entries
            var collection2: Collection<String?> = emptyList()
            if (!collection.isEmpty()) {
                // Scans from the end, so "a;;b;" becomes ["a", "", "b"]. An all-empty list stays
                // empty.
                val listIterator: ListIterator<String?> = collection.listIterator(collection.size)
                while (listIterator.hasPrevious()) {
                    if (listIterator.previous()!!.length != 0) {
                        // After previous(), nextIndex() is that element's index, so adding one
                        // keeps it.
                        collection2 = collection.take(listIterator.nextIndex() + 1)
                        break
                    }
                }
            }
            val array: Array<out String?>? = collection2.toTypedArray<String?>()
            // If binding fails, the row is skipped but still released.
            var extensionBinding: IExtensionService? = null
            try {
                val context2: Context? = AppContext.context
                if ((context2 == null)) {
                    Intrinsics.throwUninitializedPropertyAccessException("context")
                    throw NullPointerException()
                }
                val bind: IExtensionService? = ExtensionManager.getInstance(context2).bind()
                extensionBinding = bind
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (extensionBinding != null) {
                try {
                    val arrayList: ArrayList<String?>? = ArrayList()
                    val int: Int = array!!.size
                    for (label in 0 until int) {
                        try {
                            val parseRow: String? = extensionBinding.parseRow(array[label])
                            // Null or empty results are dropped. A RemoteException skips only that
                            // row.
                            if (parseRow != null && parseRow.length != 0) {
                                arrayList?.add(parseRow)
                            }
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                    }
                    val intent2: Intent = Intent("com.eldebex.smsparser.dashclock.action.UPDATE")
                    intent2.putExtra("com.eldebex.smsparser.dashclock.extra.ROWS", arrayList)
                    val context3: Context = context.applicationContext
                    LocalBroadcastManager.getInstance(context3).sendBroadcast(intent2)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
            // The row is released even when the broadcast threw.
            next.release()
        }
    }
}
