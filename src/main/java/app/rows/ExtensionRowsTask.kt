/*
 * Drains a RowQueue on a background thread, one row per loop pass. For each row it reads the saved
 * row selection, asks a bound extension service to parse each selected id, and broadcasts the
 * non-empty results within the process. Rows come from the queue's source when it has one,
 * otherwise from its pending list under that list's lock. The loop ends when no row is left, and
 * then onPostExecute or onCancelled calls finish on the queue.
 */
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

class ExtensionRowsTask(@JvmField val queue: RowQueue) : AsyncTask<Void?, Void?, Void?>() {
    /**
     * Both completion paths call finish, so the queue is closed out whether the loop ran to the
     * end or the task was cancelled.
     */
    override fun onPostExecute(v: Void?) {
        queue.finish()
    }

    override fun onCancelled(r: Void?) {
        queue.finish()
    }

    override fun doInBackground(vararg params: Void?): Void? {
        while (true) {
            val next: PendingRow?
            val rowQueue: RowQueue = queue
            val rowSource = rowQueue.source
            next = if (rowSource != null) {
                rowSource.next()
            } else {
                val pending: ArrayList<PendingRow?>? = rowQueue.pending
                synchronized(pending!!) {
                    // Taking from the head processes pending rows in insertion order; an empty
                    // list yields null, which ends the loop.
                    val first: PendingRow? = if (pending.size > 0) pending.removeAt(0) else null
                    first
                }
            }
            if (next == null) {
                return null
            }
            val intent: Intent = next.intent
            // The queue itself must be a RowsService, which supplies the Context for preferences;
            // any other RowQueue fails this cast.
            val context: Context = queue as RowsService
            // A missing preference defaults to an empty string, which splits into one empty piece,
            // so no ids survive the trimming below.
            val selectedRows: String = PreferenceManager.getDefaultSharedPreferences(context).getString("SelectedRows", "")!!
            val separator: Pattern? = Pattern.compile(";")
            val matcher: Matcher? = separator?.matcher(selectedRows)
            val pieces: List<String?>
            // Splits on every ';' and keeps empty pieces between separators: "a;;b;" gives a,
            // empty, b, empty.
            if (matcher!!.find()) {
                val arrayList: ArrayList<String?>? = ArrayList(10)
                var i = 0
                do {
                    val subSequence: CharSequence? = selectedRows?.subSequence(i, matcher.start())
                    arrayList?.add(subSequence.toString())
                    i = matcher.end()
                } while (matcher.find())
                val lastPiece: CharSequence? = selectedRows?.subSequence(i, selectedRows.length)
                arrayList?.add(lastPiece.toString())
                pieces = arrayList as List<String?>
            } else {
                pieces = listOf(selectedRows)
            }
            // Drop trailing empty entries
            var rowIds: Collection<String?> = emptyList()
            if (!pieces.isEmpty()) {
                // Walks backward; at the first non-empty piece nextIndex equals its index, so take
                // keeps everything up to it. For a, empty, b, empty that index is 2, which keeps
                // a, empty, b. If every piece is empty, rowIds stays empty.
                val listIterator: ListIterator<String?> = pieces.listIterator(pieces.size)
                while (listIterator.hasPrevious()) {
                    if (listIterator.previous()!!.length != 0) {
                        rowIds = pieces.take(listIterator.nextIndex() + 1)
                        break
                    }
                }
            }
            val ids: Array<out String?>? = rowIds.toTypedArray<String?>()
            var extensionBinding: IExtensionService? = null
            try {
                // A null context throws an UninitializedPropertyAccessException, which the catch
                // below logs, leaving the binding null.
                val appContext: Context? = AppContext.context
                if ((appContext == null)) {
                    Intrinsics.throwUninitializedPropertyAccessException("context")
                    throw NullPointerException()
                }
                val service: IExtensionService? = ExtensionManager.getInstance(appContext).bind()
                extensionBinding = service
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Without a binding no broadcast is sent for this row, but the row is still released.
            if (extensionBinding != null) {
                try {
                    val values: ArrayList<String?>? = ArrayList()
                    val count: Int = ids!!.size
                    for (index in 0 until count) {
                        try {
                            // A RemoteException for one id is logged and skipped, so the remaining
                            // ids are still parsed; null or empty results are left out.
                            val value: String? = extensionBinding.parseRow(ids[index])
                            if (value != null && value.length != 0) {
                                values?.add(value)
                            }
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                    }
                    val update: Intent = Intent("com.eldebex.smsparser.dashclock.action.UPDATE")
                    // Values follow the order of the selected ids, and the list may be empty.
                    update.putExtra("com.eldebex.smsparser.dashclock.extra.ROWS", values)
                    val application: Context = context.applicationContext
                    LocalBroadcastManager.getInstance(application).sendBroadcast(update)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
            // Each row reaching this point is released before the next one is fetched.
            next.release()
        }
    }
}
