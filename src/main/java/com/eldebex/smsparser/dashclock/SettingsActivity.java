package com.eldebex.smsparser.dashclock;

import settings.ActionClickListener;
import settings.FooterClickListener;
import app.settings.RowLoadTask;
import settings.RowTouchCallback;
import app.settings.SettingsHolder;

import adapters.RowAdapter;
import dialogs.MessageDialog;
import model.RowItem;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * settings screen: loads the rows in the background, lets them be dragged into order, and on save
 * writes the selection and display options to shared preferences, then closes.
 */
public final class SettingsActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    public View footerView;

    public FloatingActionButton fab;
    public TextView statusText;

    public RecyclerView recyclerView;

    public EditText titleEdit;
    public CheckBox showAsTitleBox;
    public CheckBox showIconBox;

    /**
     * selectedRows holds RowItem entries; only their ids are saved.
     */
    public ArrayList<RowItem> items;
    public ArrayList<RowItem> selectedRows;

    public RowLoadTask loadTask;
    public RowAdapter adapter;

    public final void onCreate(Bundle state) {
        super.onCreate(state);

        this.setContentView(R.layout.activity_settings);

        this.recyclerView = this.findViewById(R.id.rows_recycler);

        this.titleEdit = this.findViewById(R.id.title_edit);
        this.showAsTitleBox = this.findViewById(R.id.show_as_title_check);
        this.showIconBox = this.findViewById(R.id.show_icon_check);

        this.fab = this.findViewById(R.id.fab);
        this.footerView = this.findViewById(R.id.footer_view);

        this.statusText = this.findViewById(R.id.status_text);

        Object toolbar = this.findViewById(R.id.toolbar);
        ((Toolbar)toolbar).setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));

        // only for an Activity host the toolbar replaces any action bar; a bar already supplied by
        // the window decor is an error, since the two cannot coexist.
        // clear the cached menu inflater and release the old bar before the toolbar bar
        // takes its place.
        // menu events from the window now go to the toolbar bar; the options menu is then
        // invalidated so it is rebuilt for the toolbar.
        this.setSupportActionBar((Toolbar) toolbar);

        Intrinsics.checkNotNull(this.footerView);
        this.footerView.setOnClickListener(new FooterClickListener());

        Intrinsics.checkNotNull(this.fab);
        this.fab.setOnClickListener(this.fabClickListener);


        Intrinsics.checkNotNull(this.recyclerView);
        this.recyclerView.setHasFixedSize(false);

        Intrinsics.checkNotNull(this.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // attach the drag-and-drop helper to the row list, detaching it from a previous list first
        // attaching to the list it already holds does nothing.
        // a null target leaves the helper detached.
        new ItemTouchHelper(this.touchCallback).attachToRecyclerView(this.recyclerView);

        // views may be missing from the layout, so each update is guarded.
        if(this.statusText != null) {
            this.statusText.setText(R.string.status_loading_rows);
        }

        if(this.footerView != null) {
            this.footerView.setVisibility(View.VISIBLE);
        }

        if(this.fab != null) {
            this.fab.hide();
        }

        // the task reports to loadCallback; onDestroy cancels it if still set.
        this.loadTask = new RowLoadTask(this.loadCallback);
        this.loadTask.execute();
    }

    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        this.getMenuInflater().inflate(R.menu.menu_settings, menu);
        return true;
    }

    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();

        if(itemId == R.id.action_browser) {
            new MessageDialog(0).show(this.getFragmentManager(), "dialog");
            return true;
        } else if(itemId == R.id.action_save) {
            // each selected row contributes its id; the list is joined with the ";"
            // separator and is stored under SelectedRows. An empty selection stores the result for
            // an empty list.
            ArrayList<RowItem> selection = this.selectedRows;
            ArrayList<String> rows = new ArrayList<>();
            Intrinsics.checkNotNull(selection);
            for (RowItem r: selection) {
                rows.add(r.id);
            }

            final SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
            pref.putString("SelectedRows", TextUtils.join(";", rows));

            Intrinsics.checkNotNull(this.titleEdit);
            pref.putString("Title", this.titleEdit.getText().toString());

            Intrinsics.checkNotNull(this.showIconBox);
            pref.putBoolean("ShowIcon", this.showIconBox.isChecked());

            Intrinsics.checkNotNull(this.showAsTitleBox);
            pref.putBoolean("ShowAsTitle", this.showAsTitleBox.isChecked());

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so finish() does not wait on storage.
            pref.apply();

            this.finish();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    public final void onDestroy() {
        super.onDestroy();

        if(this.loadTask != null) {
            Intrinsics.checkNotNull(this.loadTask);
            this.loadTask.cancel(true);
        }
    }

    /**
     * field initializers run before the constructor body, so these three exist before onCreate
     * uses them, even though they are declared last.
     */
    public final SettingsHolder loadCallback = new SettingsHolder(this);
    public final RowTouchCallback touchCallback = new RowTouchCallback(this);
    public final ActionClickListener fabClickListener = new ActionClickListener(4, this);
}
