/*
 * Enables vertical drags and swipes toward either side. It edits activity.selectedRows in place
 * and notifies activity.adapter of each change.
 */
package settings;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.smsparser.dashclock.SettingsActivity;

/**
 * dragging a selected row up or down moves it in the selection; swiping it away removes it.
 */
public final class RowTouchCallback extends ItemTouchHelper.SimpleCallback {
    private final SettingsActivity activity;

    public RowTouchCallback(SettingsActivity activity) {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
        this.activity = activity;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder dragged, RecyclerView.ViewHolder target) {
        int from = dragged.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        // Removing then inserting shifts the rows in between. In r1, r2, r3, moving 0 to 1 gives
        // r2, r1, r3.
        this.activity.selectedRows.add(to, this.activity.selectedRows.remove(from));
        this.activity.adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder swiped, int direction) {
        // The holder's position follows earlier moves, so swiping the r1 holder after that move
        // removes index 1.
        int position = swiped.getBindingAdapterPosition();
        this.activity.selectedRows.remove(position);
        this.activity.adapter.notifyItemRemoved(position);
    }
}
