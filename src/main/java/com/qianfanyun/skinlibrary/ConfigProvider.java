package com.qianfanyun.skinlibrary;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.skinlibrary.bean.config.Config;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import preferences.MiniProgramPreferences;

/**
 * The app's configuration (tabs, modules, settings) as the server last sent it, kept in the preferences.
 */
public class ConfigProvider {
    private static final ConfigProvider INSTANCE = new ConfigProvider();
    private Config config;

    /**
     * One instance serves the whole app, whatever context is passed.
     */
    public static ConfigProvider getInstance(Context context) {
        return INSTANCE;
    }

    /** Stores the configuration JSON the server answered. */
    public synchronized void setConfig(String json) {
        // Parsed before storing, so JSON that fastjson rejects with an exception is neither kept
        // in memory nor saved.
        config = JSON.parseObject(json, Config.class);
        MiniProgramPreferences.getInstance().putString("app_config", json);
    }

    /** The stored configuration; an empty one before the first is stored. */
    public synchronized Config getConfig() {
        // Read from the preferences once, then served from memory until setConfig() replaces it.
        if (config == null) {
            String json = MiniProgramPreferences.getInstance().getString("app_config", null);
            config = json == null ? new Config() : JSON.parseObject(json, Config.class);
        }
        return config;
    }

    /** The first configured module of the type, or null. */
    public Module getModuleByType(String type) {
        // Needs a non-null layout setting and module list; the defaults in Config and
        // Layout_setting provide them unless the JSON sets them null.
        for (Module module : getConfig().getLayout_setting().getModules()) {
            if (type.equals(module.getType())) {
                return module;
            }
        }
        return null;
    }

    /** The text of an asset, or null when it cannot be read. */
    public static String getJson(AssetManager assets, String name) {
        try (InputStream in = assets.open(name)) {
            // The asset bytes are decoded as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
