/*
 * Handles only action 4 and ignores every other value; for 4, target must be a SettingsActivity or
 * the cast throws. It fills two lists in step, the RowItems and their Caption/ParserCaption maps,
 * so the clicked position indexes both. With items r1 to r4 and r2 selected, the choices are r1,
 * r3, r4, and picking position 2 appends r4.
 */
package settings;

import android.view.View;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AlertDialog;

import com.eldebex.smsparser.dashclock.R;
import com.eldebex.smsparser.dashclock.SettingsActivity;

import model.RowItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * click listener whose first argument names the action. 4 is the settings screen's add button: it
 * offers the loaded rows not selected yet and appends the picked one to the selection.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (this.action == 4) {
            SettingsActivity activity = (SettingsActivity) this.target;
            ArrayList<RowItem> choices = new ArrayList<>();
            ArrayList<HashMap<String, String>> lines = new ArrayList<>();
            for (RowItem row : activity.items) {
                // RowItem has no equals override, so this skips only the very objects already in
                // the selection.
                if (!activity.selectedRows.contains(row)) {
                    HashMap<String, String> line = new HashMap<>();
                    line.put("Caption", row.caption);
                    line.put("ParserCaption", row.parserCaption);
                    lines.add(line);
                    choices.add(row);
                }
            }
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.add_row)
                    .setAdapter(new SimpleAdapter(activity, lines, android.R.layout.simple_list_item_2,
                            new String[]{"Caption", "ParserCaption"}, new int[]{android.R.id.text1, android.R.id.text2}),
                            (dialog, which) -> {
                                activity.selectedRows.add(choices.get(which));
                                // The pick is appended, so its position is the new last index.
                                activity.adapter.notifyItemInserted(activity.selectedRows.size() - 1);
                            })
                    .show();
        }
    }
}
