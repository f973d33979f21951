package com.pelmevex.app85648.util;


import preferences.MiniProgramPreferences;

/**
 * Counts the app's launches in its preferences.
 */
public class AppInitHelper {
    public static void init() {
        // The first launch reads 0 and stores 1.
        int launches = MiniProgramPreferences.getInstance().getInt("launch_count", 0);
        MiniProgramPreferences.getInstance().putInt("launch_count", launches + 1);
    }
}
