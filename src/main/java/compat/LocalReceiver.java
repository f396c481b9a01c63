/*
 * Turns one UPDATE broadcast into one ExtensionData publish. The ROWS list gives the status and
 * body, and the default SharedPreferences give the title and icon options. For rows 77 and 99 with
 * Title "Money", the status is 77, the title Money and the body "77\n99". With ShowAsTitle set,
 * the title becomes 77 and the body 99. An unset Title gives an empty title.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.eldebex.smsparser.dashclock.Extension;
import com.eldebex.smsparser.dashclock.R;
import com.google.android.apps.dashclock.api.ExtensionData;

import java.util.ArrayList;
import java.util.List;

/**
 * publishes the rows of each UPDATE broadcast to DashClock, laid out as the saved options say.
 */
public final class LocalReceiver extends BroadcastReceiver {
    public static final String ACTION_UPDATE = "com.eldebex.smsparser.dashclock.action.UPDATE";
    public static final String EXTRA_ROWS = "com.eldebex.smsparser.dashclock.extra.ROWS";

    private final Extension extension;

    public LocalReceiver(Extension extension) {
        this.extension = extension;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<String> rows = intent.getStringArrayListExtra(EXTRA_ROWS);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.extension);
        // An empty list leaves first null, which hides the item, leaves the status null and yields
        // an empty body.
        String first = rows.isEmpty() ? null : rows.get(0);
        // with ShowAsTitle the first row is the title and the body holds the others.
        boolean asTitle = first != null && preferences.getBoolean("ShowAsTitle", false);
        // subList(1, size) drops only the first row; with a single row the body is empty.
        List<String> body = asTitle ? rows.subList(1, rows.size()) : rows;
        this.extension.publish(new ExtensionData()
                .visible(first != null)
                .status(first)
                .expandedTitle(asTitle ? first : preferences.getString("Title", ""))
                .expandedBody(TextUtils.join("\n", body))
                .icon(preferences.getBoolean("ShowIcon", false) ? R.drawable.ic_extension : 0));
    }
}
