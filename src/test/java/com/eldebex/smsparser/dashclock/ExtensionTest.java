/*
 * Drives the extension as DashClock would. It checks the data published for each local UPDATE
 * broadcast, then checks that a manual update starts RowsService. update idles the main looper
 * because LocalBroadcastManager delivers there later, not inside sendBroadcast. Each update adds
 * exactly one entry to published, which is why the checks read indexes 0, 1 and 2.
 */
package com.eldebex.smsparser.dashclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.eldebex.smsparser.dashclock.services.RowsService;
import com.google.android.apps.dashclock.api.DashClockExtension;
import com.google.android.apps.dashclock.api.ExtensionData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void update(String... rows) {
        Intent intent = new Intent("com.eldebex.smsparser.dashclock.action.UPDATE");
        intent.putStringArrayListExtra("com.eldebex.smsparser.dashclock.extra.ROWS", new ArrayList<>(List.of(rows)));
        LocalBroadcastManager.getInstance(this.app).sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void publishesTheRowsOfEachUpdate() throws Exception {
        List<ExtensionData> published = new ArrayList<>();
        var binder = Hosts.bindAsDashClock(published);
        // apply updates the in-memory preferences at once, so the receiver already reads Money.
        PreferenceManager.getDefaultSharedPreferences(this.app).edit().putString("Title", "Money").apply();
        update("77", "99");
        ExtensionData data = published.get(0);
        assertTrue(data.visible());
        assertEquals("77", data.status());
        assertEquals("Money", data.expandedTitle());
        assertEquals("77\n99", data.expandedBody());
        assertEquals(0, data.icon());

        PreferenceManager.getDefaultSharedPreferences(this.app).edit().putBoolean("ShowAsTitle", true).putBoolean("ShowIcon", true).apply();
        update("77", "99");
        data = published.get(1);
        assertEquals("77", data.expandedTitle());
        assertEquals("99", data.expandedBody());
        assertEquals(R.drawable.ic_extension, data.icon());

        // With no rows, first is null, so this publish is hidden.
        update();
        assertFalse(published.get(2).visible());

        binder.onUpdate(DashClockExtension.UPDATE_REASON_MANUAL);
        // The start may be requested from any looper, so all are idled. getNextStartedService only
        // reads Robolectric's record of the request and never runs the service.
        ShadowLooper.getAllLoopers().forEach(looper -> shadowOf(looper).idle());
        assertEquals(RowsService.class.getName(), shadowOf(this.app).getNextStartedService().getComponent().getClassName());
    }
}
