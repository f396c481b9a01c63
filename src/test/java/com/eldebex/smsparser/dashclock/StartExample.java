/*
 * Runs the whole flow once and prints it. The settings screen loads the installed rows, and two
 * are selected and saved with the title Money. DashClock then binds and asks for an update. A
 * later bank message plus a host update broadcast triggers another. Background tasks run inline,
 * and runStartedServices carries out each resulting service start.
 */
package com.eldebex.smsparser.dashclock;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.eldebex.smsparser.api.extension.ExtensionReceiver;
import com.eldebex.smsparser.api.extension.ParserHost;
import com.google.android.apps.dashclock.api.DashClockExtension;
import com.google.android.apps.dashclock.api.ExtensionData;

import model.RowItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** The start: plays the parser app and DashClock around the extension and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ParserHost host = Hosts.installParserHost();
        host.addMessage("BANK", "card 4321: paid 12.50, balance 310.20");
        host.addMessage("TAXI", "ride done, fare 9.80");

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // With tasks inline, only the results posted to the main looper remain, and this idle
        // delivers them.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Settings lists the rows:");
        for (RowItem row : settings.items) {
            System.out.println("  " + row.id + ": " + row.caption + " (" + row.parserCaption + ")");
        }
        // These are the first and last of the four loaded rows.
        settings.selectedRows.add(settings.items.get(0));
        settings.selectedRows.add(settings.items.get(3));
        settings.titleEdit.setText("Money");
        shadowOf(settings).clickMenuItem(R.id.action_save);

        List<ExtensionData> published = new ArrayList<>();
        Hosts.bindAsDashClock(published).onUpdate(DashClockExtension.UPDATE_REASON_INITIAL);
        Hosts.runStartedServices();
        // A newer balance, so the later publish is expected to carry 270.20 instead of 310.20.
        host.addMessage("BANK", "card 4321: paid 40.00, balance 270.20");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ExtensionReceiver.ACTION_UPDATE));
        Hosts.runStartedServices();
        for (ExtensionData data : published) {
            // Newlines are replaced so that each publish prints on one line.
            System.out.println("DashClock shows: visible=" + data.visible() + ", status=" + data.status()
                    + ", title=" + data.expandedTitle() + ", body=" + data.expandedBody().replace("\n", " | "));
        }
    }
}
