/*
 * Loads the rows offered by the bound extension service and restores the saved settings screen
 * from preferences. On a background thread, every row of every parser becomes a RowItem tagged
 * with its parser's caption. On the main thread, those items replace the activity's list, and the
 * ids saved under "SelectedRows" are matched back to items. A RowAdapter is then built around the
 * selection, and the title, icon and title-mode settings are restored.
 */
package app.settings

import android.os.AsyncTask
import android.view.View
import androidx.preference.PreferenceManager
import app.AppContext
import model.RowItem
import adapters.RowAdapter
import com.eldebex.smsparser.api.extension.ExtensionManager
import com.eldebex.smsparser.api.extension.IExtensionService
import com.eldebex.smsparser.dto.Parser

class RowLoadTask(val holder: SettingsHolder?)
    : AsyncTask<Void, Void, ArrayList<RowItem>>() {
    /**
     * Exceptions from binding or from reading parsers are printed and swallowed, so this returns
     * an empty list or the rows collected before the failure, never an error.
     */
    override fun doInBackground(vararg params: Void?): ArrayList<RowItem> {
        val rows = ArrayList<RowItem>()
        var service: IExtensionService? = null
        try {
            service = ExtensionManager.getInstance(AppContext.context).bind()
        } catch (ex: Exception){
            ex.printStackTrace()
        }
        if (service == null){}
        else {
            try{
                val parsers = ArrayList<Parser>()
                parsers.addAll(service.parsers)
                if (parsers.size > 0){
                    for (parser in parsers){
                        // Only the fourth and eleventh components of Parser are used: the parser's
                        // caption and its row list, which may be null.
                        val (_, _, _, parserCaption, _, _, _, _, _, _, pRows) = parser
                        if (pRows != null){
                            for (row in pRows){
                                val id = row.id
                                val caption = row.caption
                                val rowItem = RowItem()
                                rowItem.id = id
                                rowItem.caption = caption
                                // Every row of a parser gets that same parser caption copied in.
                                rowItem.parserCaption = parserCaption
                                rows.add(rowItem)
                            }
                        }
                    }
                }
            } catch (ex: Exception){ ex.printStackTrace() }
        }
        return rows
    }

    /**
     * Runs on the main thread after doInBackground and does nothing when holder or its activity is
     * null.
     */
    override fun onPostExecute(rows: ArrayList<RowItem>) {
        super.onPostExecute(rows)
        holder?.activity?.apply settings@{
            this.items = ArrayList()
            this.items?.addAll(rows)
            val items = this.items?.map {
                val hm = HashMap<String, String>()
                hm.put("Caption", it.caption)
                hm.put("ParserCaption", it.parserCaption)
                return@map hm
            }
            // An existing selection list is kept, and restored matches are appended to it.
            if (this.selectedRows == null){
                this.selectedRows = ArrayList()
            }
            val preferences = PreferenceManager.getDefaultSharedPreferences(this)
            val savedIds = preferences.getString("SelectedRows", "")!!
            // For example, "a;b;" splits into "a", "b" and a trailing empty piece, which is
            // dropped; empty pieces in the middle, as in ";;c", are skipped below.
            val ids = savedIds.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (id in ids){
                if (id.isNullOrEmpty()) continue
                // only the first row with a matching id is selected
                val item = this.items!!.firstOrNull { it.id == id }
                if (item != null)
                    this.selectedRows!!.add(item)
            }
            // The adapter is handed the activity's selectedRows list rather than a new one.
            this.adapter = RowAdapter().apply {
                this.activity = this@settings
                this.selectedRows = this@settings.selectedRows
            }
            this.recyclerView!!.adapter = this.adapter
            val title = preferences.getString("Title", "")
            this.titleEdit!!.setText(title)
            val icon = preferences.getBoolean("ShowIcon", false)
            this.showIconBox!!.setChecked(icon)
            val asTitle = preferences.getBoolean("ShowAsTitle", false)
            this.showAsTitleBox!!.isChecked = asTitle
            // Once loading finishes, the footer view is hidden and the fab is shown.
            this.footerView?.visibility = View.GONE
            this.fab?.show()
        }
    }
}
