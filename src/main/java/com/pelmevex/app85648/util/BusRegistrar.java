package com.pelmevex.app85648.util;

import com.pelmevex.app85648.MyApplication;

import java.lang.reflect.Method;

import de.greenrobot.event.EventBus;

/** Subscribes screens to the app's bus for as long as they live; a screen without onEvent methods has nothing to subscribe. */
public class BusRegistrar {
    private static final BusRegistrar INSTANCE = new BusRegistrar();

    public static BusRegistrar getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        EventBus bus = MyApplication.getBus();
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.getName().startsWith("onEvent") && !bus.isRegistered(subscriber)) {
                bus.register(subscriber);
                return;
            }
        }
    }

    public void unregister(Object subscriber) {
        if (MyApplication.getBus().isRegistered(subscriber)) {
            MyApplication.getBus().unregister(subscriber);
        }
    }
}
