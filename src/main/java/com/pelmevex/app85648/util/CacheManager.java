/*
 * Empties the app context's cache directory, deleting every file and subfolder inside it
 * depth-first while leaving the cache directory itself in place; one shared instance serves all
 * callers.
 */
package com.pelmevex.app85648.util;

import com.wangjing.utilslibrary.UserStateUtil;

import java.io.File;

/**
 * The app's cached files (the context's cache dir).
 */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void clear() {
        delete(UserStateUtil.getContext().getCacheDir(), false);
    }

    /**
     * Children go first because a folder must be empty before it can be deleted; self is false
     * only for the root, so the cache folder stays.
     */
    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
