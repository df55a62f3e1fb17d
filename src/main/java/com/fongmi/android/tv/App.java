/*
 * Application that stores itself as a static singleton in onCreate, so get() returns null before
 * then; post queues a task on the main looper.
 */
package com.fongmi.android.tv;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class App extends Application {
    static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App get() {
        return instance;
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
