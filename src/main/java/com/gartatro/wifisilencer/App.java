/*
 * At process start, hands the application and a new a_2 to f.a.
 */
package com.gartatro.wifisilencer;

import android.app.Application;

import b.c.a.a_2;

import c.a.a.a.f;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        f.a(this, new a_2());
    }
}
