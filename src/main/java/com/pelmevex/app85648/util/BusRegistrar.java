package com.pelmevex.app85648.util;

import com.pelmevex.app85648.MyApplication;

import android.app.Activity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Subscribes screens to the app's bus for as long as they live (a screen without onEvent methods has nothing to subscribe),
 * and keeps the open screens of a sign-in so that a finished sign-in closes them all.
 */
public class BusRegistrar {
    private static final BusRegistrar INSTANCE = new BusRegistrar();
    private final List<Activity> activities = new ArrayList<>();

    public static BusRegistrar getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        EventBus bus = MyApplication.getBus();
        // getMethods lists only public methods, inherited ones included; the first name starting
        // with onEvent is enough to register.
        for (Method method : subscriber.getClass().getMethods()) {
            // The isRegistered check keeps a second register call from registering the same
            // subscriber twice.
            if (method.getName().startsWith("onEvent") && !bus.isRegistered(subscriber)) {
                bus.register(subscriber);
                return;
            }
        }
    }

    public void unregister(Object subscriber) {
        // Unregistering a subscriber that was never registered is skipped.
        if (MyApplication.getBus().isRegistered(subscriber)) {
            MyApplication.getBus().unregister(subscriber);
        }
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        // Looping over a copy keeps a remove() during the loop from breaking the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
