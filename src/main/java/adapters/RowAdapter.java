/*
 * Shows selectedRows in a RecyclerView using the platform two-line item layout. It reads the list
 * live on each count and bind instead of copying it. Both public fields must be set before the
 * adapter is attached. Whoever changes the list must call the matching notify method.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.smsparser.dashclock.SettingsActivity;

import model.RowItem;

import java.util.ArrayList;

/**
 * lists the selected rows, each caption over its parser's caption.
 */
public final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SettingsActivity activity;
    public ArrayList<RowItem> selectedRows;

    @Override
    public int getItemCount() {
        return this.selectedRows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(android.R.layout.simple_list_item_2, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough; binding
        // looks up text1 and text2 each time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowItem row = this.selectedRows.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(row.caption);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(row.parserCaption);
    }
}
