/*
 * Checks the whole update path. A global update broadcast leads to a started service that
 * broadcasts the selected rows' values locally and then stops itself. Setting the AsyncTask
 * executor to Runnable::run makes the background work run inline during runStartedServices.
 */
package com.eldebex.smsparser.dashclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.eldebex.smsparser.api.extension.ExtensionReceiver;
import com.eldebex.smsparser.api.extension.ParserHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.AppContext;

@RunWith(RobolectricTestRunner.class)
public class RowUpdateTest {
    @Test
    public void theHostsUpdateBroadcastsTheValuesOfTheSelectedRows() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Application app = RuntimeEnvironment.getApplication();
        // The application context is expected to be published before any test code runs.
        assertSame(app, AppContext.context);
        ParserHost host = Hosts.installParserHost();
        host.addMessage("BANK", "card 11 balance 10");
        host.addMessage("BANK", "card 77 balance 99");
        host.addMessage("TAXI", "fee 5");
        // Empty ids between separators are skipped. r2 takes 77 from the later bank message and r1
        // takes 99. r3 is left out because no bank message has a fee; the "fee 5" text goes to the
        // taxi parser.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("SelectedRows", "r2;;r1;r3;").apply();
        List<List<String>> sent = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                sent.add(intent.getStringArrayListExtra("com.eldebex.smsparser.dashclock.extra.ROWS"));
            }
        }, new IntentFilter("com.eldebex.smsparser.dashclock.action.UPDATE"));

        app.sendBroadcast(new Intent(ExtensionReceiver.ACTION_UPDATE));
        var service = Hosts.runStartedServices();
        assertEquals(List.of(List.of("77", "99")), sent);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
