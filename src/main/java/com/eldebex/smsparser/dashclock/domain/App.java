/*
 * Stores the Application instance in the static AppContext.context once the base Application has
 * finished its onCreate.
 */
package com.eldebex.smsparser.dashclock.domain;

import app.AppContext;

import android.app.Application;

import java.lang.ref.WeakReference;

public class App extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        new WeakReference<>(this.getApplicationContext());
        AppContext.context = this;
    }
}
