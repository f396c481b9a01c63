package com.eldebex.smsparser.dashclock;

import colors.ColorResolver;

import settings.FooterClickListener;
import app.settings.RowLoadTask;
import settings.RowTouchCallback;
import app.settings.SettingsHolder;

import adapters.RowAdapter;
import dialogs.MessageDialog;
import model.RowItem;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import touch.HelperGestureListener;
import touch.HelperTouchListener;
import touch.ReturnAnimation;
import touch.TouchHelper;
import touch.TouchViewUtil;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.timepicker.a_2;

import compat.CompatActivity;
import compat.CompatDelegate;
import compat.DecorSupportBar;
import compat.DelegateContextListener;
import compat.DelegateStateProvider;
import compat.GestureDetectorWrapper;
import compat.ToolbarSupportBar;

import java.util.ArrayList;

/**
 * settings screen: loads the rows in the background, lets them be dragged into order, and on save
 * writes the selection and display options to shared preferences, then closes.
 */
public final class SettingsActivity extends CompatActivity {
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
    public ArrayList allRows;
    public ArrayList selectedRows;

    public RowLoadTask loadTask;
    public RowAdapter adapter;

    public SettingsActivity() {
        // registered in the constructor, so both are in place before onCreate runs.
        this.savedStateController.registry.registerProvider("androidx:appcompat", new DelegateStateProvider(this));
        this.addContextListener(new DelegateContextListener(this));
    }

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
        ((Toolbar)toolbar).setTitleTextColor(ColorResolver.getColor(this, 2131034929));

        CompatDelegate appCompatDelegate = (CompatDelegate) getDelegate();
        // only for an Activity host the toolbar replaces any action bar; a bar already supplied by
        // the window decor is an error, since the two cannot coexist.
        if (appCompatDelegate.host instanceof Activity) {
            appCompatDelegate.ensureSubDecor();
            a_2 actionBar = appCompatDelegate.actionBar;
            if (actionBar instanceof DecorSupportBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            } else {
                // clear the cached menu inflater and release the old bar before the toolbar bar
                // takes its place.
                appCompatDelegate.menuInflater = null;
                if (actionBar != null) {
                    actionBar.S0();
                }
                appCompatDelegate.actionBar = null;
                Object host = appCompatDelegate.host;
                ToolbarSupportBar toolbarActionBar = new ToolbarSupportBar(
                        ((Toolbar) toolbar),
                        host instanceof Activity ? ((Activity) host).getTitle() : appCompatDelegate.title,
                        appCompatDelegate.windowCallback);

                appCompatDelegate.actionBar = toolbarActionBar;
                // menu events from the window now go to the toolbar bar; the options menu is then
                // invalidated so it is rebuilt for the toolbar.
                appCompatDelegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
                ((Toolbar) toolbar).setBackInvokedCallbackEnabled(true);
                appCompatDelegate.invalidateOptionsMenu();
            }
        }

        a_2.x(this.footerView);
        this.footerView.setOnClickListener(new FooterClickListener());

        a_2.x(this.fab);
        this.fab.setOnClickListener(this.fabClickListener);


        a_2.x(this.recyclerView);
        this.recyclerView.setHasFixedSize(false);

        a_2.x(this.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(1));

        // attach the drag-and-drop helper to the row list, detaching it from a previous list first
        TouchHelper touchHelper = new TouchHelper(this.touchCallback);
        RecyclerView target = this.recyclerView;
        RecyclerView attached = touchHelper.recyclerView;
        // attaching to the list it already holds does nothing.
        if (attached != target) {
            HelperTouchListener itemTouchListener = touchHelper.itemTouchListener;
            // detach from the previous list: drop the item listener, clear r if it still points at
            // it, leave C, then reset animations, overdraw, velocity tracker and gesture detector.
            if (attached != null) {
                attached.c0(touchHelper);
                RecyclerView previous = touchHelper.recyclerView;
                previous.q.remove(itemTouchListener);
                if (previous.r == itemTouchListener) {
                    previous.r = null;
                }
                ArrayList attachListeners = touchHelper.recyclerView.C;
                if (attachListeners != null) {
                    attachListeners.remove(touchHelper);
                }
                ArrayList animations = touchHelper.recoverAnimations;
                // runs once per pending return animation; the list is emptied right after.
                for (int i = animations.size() - 1; i >= 0; i--) {
                    ReturnAnimation animation = (ReturnAnimation) animations.get(0);
                    animation.animator.cancel();
                    TouchViewUtil.clearView(animation.viewHolder);
                }
                animations.clear();
                touchHelper.overdrawChild = null;
                touchHelper.overdrawChildPosition = -1;
                VelocityTracker tracker = touchHelper.velocityTracker;
                if (tracker != null) {
                    tracker.recycle();
                    touchHelper.velocityTracker = null;
                }
                HelperGestureListener gestureListener = touchHelper.gestureListener;
                if (gestureListener != null) {
                    gestureListener.active = false;
                    touchHelper.gestureListener = null;
                }
                if (touchHelper.gestureDetector != null) {
                    touchHelper.gestureDetector = null;
                }
            }
            touchHelper.recyclerView = target;
            // a null target leaves the helper detached.
            if (target != null) {
                Resources resources = target.getResources();
                touchHelper.swipeEscapeVelocity = resources.getDimension(2131099807);
                touchHelper.maxSwipeVelocity = resources.getDimension(2131099806);
                // slop is the density-scaled touch slop, in pixels, for the list's context.
                touchHelper.slop = ViewConfiguration.get(touchHelper.recyclerView.getContext()).getScaledTouchSlop();
                touchHelper.recyclerView.i(touchHelper);
                touchHelper.recyclerView.q.add(itemTouchListener);
                RecyclerView current = touchHelper.recyclerView;
                // C is created on first use before the helper is added.
                if (current.C == null) {
                    current.C = new ArrayList<>();
                }
                current.C.add(touchHelper);
                touchHelper.gestureListener = new HelperGestureListener(touchHelper);
                touchHelper.gestureDetector = new GestureDetectorWrapper(touchHelper.recyclerView.getContext(), touchHelper.gestureListener);
            }
        }

        // views may be missing from the layout, so each update is guarded.
        if(this.statusText != null) {
            this.statusText.setText(R.string.status_loading_rows);
        }

        if(this.footerView != null) {
            this.footerView.setVisibility(View.VISIBLE);
        }

        if(this.fab != null) {
            this.fab.d(true);
        }

        // the task reports to loadCallback; onDestroy cancels it if still set.
        this.loadTask = new RowLoadTask(this.loadCallback);
        this.loadTask.execute();
    }

    public final boolean onCreateOptionsMenu(Menu menu) {
        a_2.B(menu, "menu");
        this.getMenuInflater().inflate(R.menu.menu_settings, menu);
        return true;
    }

    public final boolean onOptionsItemSelected(MenuItem item) {
        a_2.B(item, "item");
        int item_id = item.getItemId();

        if(item_id == R.id.action_browser) {
            new MessageDialog(0).show(this.getFragmentManager(), "dialog");
            return true;
        } else if(item_id == R.id.action_save) {
            // each selected row contributes its id; the list goes through a_2.h with the ";"
            // separator and is stored under SelectedRows. An empty selection stores the result for
            // an empty list.
            ArrayList<RowItem> selection = this.selectedRows;
            ArrayList<String> rows = new ArrayList<>();
            a_2.x(selection);
            for (RowItem r: selection) {
                rows.add(r.id);
            }

            final SharedPreferences.Editor pref = a_2.j0(this).edit();
            pref.putString("SelectedRows", a_2.h(rows, ";"));

            a_2.x(this.titleEdit);
            pref.putString("Title", this.titleEdit.getText().toString());

            a_2.x(this.showIconBox);
            pref.putBoolean("ShowIcon", this.showIconBox.isChecked());

            a_2.x(this.showAsTitleBox);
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
            a_2.x(this.loadTask);
            this.loadTask.cancel(true);
        }
    }

    /**
     * field initializers run before the constructor body, so these three exist before onCreate
     * uses them, even though they are declared last.
     */
    public final SettingsHolder loadCallback = new SettingsHolder(this);
    public final RowTouchCallback touchCallback = new RowTouchCallback(this);
    public final com.google.android.material.datepicker.m_2 fabClickListener = new com.google.android.material.datepicker.m_2(4, this);
}
