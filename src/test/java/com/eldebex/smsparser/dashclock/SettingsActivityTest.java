/*
 * Exercises the settings screen against a fixed parser host. AsyncTask work is collected into
 * background rather than run, so each test first sees the loading state. Tests then call load,
 * which runs the held tasks and idles the main looper to deliver their results. open saves
 * SelectedRows before the activity is built, because the screen reads it while starting.
 */
package com.eldebex.smsparser.dashclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.smsparser.api.extension.ExtensionManager;

import model.RowItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.views.ViewTreeSequenceKt;
import kotlin.sequences.SequencesKt;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final List<Runnable> background = new ArrayList<>();

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(this.background::add);
        Hosts.installParserHost();
    }

    private SettingsActivity open(String selectedRows) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("SelectedRows", selectedRows).apply();
        // setup takes the activity through create, start, resume and becoming visible.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private SettingsActivity load(SettingsActivity activity) {
        this.background.forEach(Runnable::run);
        // The tasks finish here, but their results are posted to the main looper and land only
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> ids(List<RowItem> rows) {
        List<String> ids = new ArrayList<>();
        rows.forEach(row -> ids.add(row.id));
        return ids;
    }

    @Test
    public void loadsTheRowsAndRestoresTheSavedSelection() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("Title", "Money").putBoolean("ShowIcon", true).apply();
        // The unknown id "gone" is expected to be dropped, leaving r2 then r1 in saved order.
        SettingsActivity activity = open("r2;gone;r1");
        View toolbar = activity.findViewById(R.id.toolbar);
        // getViewTree yields the toolbar itself first; the first TextView found is taken as the
        // title view.
        TextView title = (TextView) SequencesKt.first(SequencesKt.filter(ViewTreeSequenceKt.getViewTree(toolbar), view -> view instanceof TextView));
        assertEquals(ContextCompat.getColor(activity, R.color.toolbar_title), title.getCurrentTextColor());
        assertEquals(activity.getString(R.string.settings_title), activity.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, activity.footerView.getVisibility());
        assertEquals(activity.getString(R.string.status_loading_rows), activity.statusText.getText().toString());
        assertTrue(activity.fab.isOrWillBeHidden());
        // A true return means the footer consumed the touch instead of letting it fall through.
        assertTrue(activity.footerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));

        load(activity);
        assertEquals(4, activity.items.size());
        assertEquals(List.of("r2", "r1"), ids(activity.selectedRows));
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("Money", activity.titleEdit.getText().toString());
        assertTrue(activity.showIconBox.isChecked());
        assertFalse(activity.showAsTitleBox.isChecked());
        assertEquals(View.GONE, activity.footerView.getVisibility());
        assertTrue(activity.fab.isOrWillBeShown());
    }

    @Test
    public void withoutTheParserAppTheListIsEmpty() {
        // With no host installed, loading still finishes and hides the footer, just with no rows.
        ExtensionManager.setHost(null);
        SettingsActivity activity = load(open(""));
        assertEquals(0, activity.items.size());
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.footerView.getVisibility());
    }

    @Test
    public void addsAChosenRow() {
        SettingsActivity activity = load(open("r2"));
        activity.fab.performClick();
        ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // r2 is already selected, so three rows remain in load order: r1, r3, r4. Position 2 is
        // r4, Fare of Taxi.
        assertEquals(3, choices.getAdapter().getCount());
        View line = choices.getAdapter().getView(2, null, choices);
        assertEquals("Fare", ((TextView) line.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Taxi", ((TextView) line.findViewById(android.R.id.text2)).getText().toString());
        // Clicking position 2 runs the dialog's callback, appending r4 after r2.
        choices.performItemClick(line, 2, 2);
        assertEquals(List.of("r2", "r4"), ids(activity.selectedRows));
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void dragMovesARowAndSwipeRemovesIt() {
        SettingsActivity activity = load(open("r1;r2;r3"));
        RecyclerView list = activity.recyclerView;
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Dragging position 0 onto position 1 swaps the first two rows.
        activity.touchCallback.onMove(list, first, list.findViewHolderForAdapterPosition(1));
        assertEquals(List.of("r2", "r1", "r3"), ids(activity.selectedRows));
        // first still holds r1, now at position 1, so the swipe removes r1 and not r2.
        activity.touchCallback.onSwiped(first, ItemTouchHelper.START);
        assertEquals(List.of("r2", "r3"), ids(activity.selectedRows));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void savesTheSelectionAndOptions() {
        SettingsActivity activity = load(open("r2;r1"));
        activity.titleEdit.setText("Money");
        activity.showAsTitleBox.setChecked(true);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        var preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // The selection is joined with semicolons and no trailing separator.
        assertEquals("r2;r1", preferences.getString("SelectedRows", null));
        assertEquals("Money", preferences.getString("Title", null));
        assertTrue(preferences.getBoolean("ShowAsTitle", false));
        // The default of true proves ShowIcon was written as false, not merely left missing.
        assertFalse(preferences.getBoolean("ShowIcon", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheMessage() {
        SettingsActivity activity = open("");
        shadowOf(activity).clickMenuItem(R.id.action_browser);
        // Idling lets any work the menu click posted to the main looper, such as showing the
        // dialog, finish first.
        shadowOf(Looper.getMainLooper()).idle();
        // This is the platform AlertDialog, unlike the appcompat one the add-row dialog uses.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.message_rows), shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(android.R.string.ok), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }
}
