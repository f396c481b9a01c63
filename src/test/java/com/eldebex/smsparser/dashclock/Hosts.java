/*
 * Test fixtures shared by the tests. installParserHost registers a fixed ParserHost through
 * ExtensionManager, so every load and update sees the same four rows. bindAsDashClock makes the
 * calling uid belong to a package carrying the DashClock signature, then builds, binds and
 * initializes the Extension service with a host whose publishUpdate fills the caller's list.
 * runStartedServices carries out the startService requests the code made.
 */
package com.eldebex.smsparser.dashclock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.RemoteException;

import com.eldebex.smsparser.api.extension.ExtensionManager;
import com.eldebex.smsparser.api.extension.ParserHost;
import com.eldebex.smsparser.dashclock.services.RowsService;
import com.eldebex.smsparser.dto.Parser;
import com.eldebex.smsparser.dto.Row;
import com.google.android.apps.dashclock.api.DashClockExtension;
import com.google.android.apps.dashclock.api.ExtensionData;
import com.google.android.apps.dashclock.api.internal.IExtension;
import com.google.android.apps.dashclock.api.internal.IExtensionHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Plays the hosts under Robolectric: the parser app, DashClock, and Android starting services. */
final class Hosts {
    /** Installs a parser app with a bank parser (rows r1, r2, r3) and a taxi parser (row r4). */
    static ParserHost installParserHost() {
        ParserHost host = new ParserHost();
        // Each pattern has one capture group. For "card 77 balance 99", r2 gives 77 and r1 gives
        // 99, as RowUpdateTest expects.
        host.getParsers().add(new Parser("Bank", "BANK", List.of(new Row("r1", "Balance", "balance ([\\d.]+)"),
                new Row("r2", "Card", "card (\\d+)"), new Row("r3", "Fee", "fee (\\d+)"))));
        host.getParsers().add(new Parser("Taxi", "TAXI", List.of(new Row("r4", "Fare", "fare ([\\d.]+)"))));
        ExtensionManager.setHost(host);
        return host;
    }

    /** Binds the Extension as DashClock does, the calling uid's package signed as DashClock. */
    static IExtension bindAsDashClock(List<ExtensionData> published) throws RemoteException {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo dashClock = new PackageInfo();
        dashClock.packageName = "net.nurik.roman.dashclock";
        // Reads the library's private DASHCLOCK_SIGNATURE by reflection, so the package record
        // carries exactly that value.
        dashClock.signatures = new Signature[]{ReflectionHelpers.getStaticField(DashClockExtension.class, "DASHCLOCK_SIGNATURE")};
        shadowOf(app.getPackageManager()).installPackage(dashClock);
        // Any uid works as long as both lines use the same one: the package is mapped to it, and
        // binder calls are then made from it.
        shadowOf(app.getPackageManager()).setPackagesForUid(4242, dashClock.packageName);
        ShadowBinder.setCallingUid(4242);
        Extension extension = Robolectric.buildService(Extension.class).create().get();
        // asInterface on a binder from the same process returns the local object, so calls go
        // straight into the service.
        IExtension binder = IExtension.Stub.asInterface(extension.onBind(new Intent(DashClockExtension.ACTION_EXTENSION)));
        binder.onInitialize(new IExtensionHost.Stub() {
            public void publishUpdate(ExtensionData data) {
                published.add(data);
            }

            public void addWatchContentUris(String[] uris) {
            }

            public void setUpdateWhenScreenOn(boolean on) {
            }

            public void removeAllWatchContentUris() {
            }
        }, false);
        return binder;
    }

    /** Runs every looper, starts each service asked for as Android would; returns the last one. */
    static RowsService runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        RowsService service = null;
        // Idling first lets queued work issue its startService calls before the queue is drained.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            // Each intent gets a fresh instance started with id 1, so a stopSelf with the id it
            // received stops it. The method returns null when nothing was started.
            service = Robolectric.buildService(RowsService.class, intent).create().startCommand(0, 1).get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }
}
