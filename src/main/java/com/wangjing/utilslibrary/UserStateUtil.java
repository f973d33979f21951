package com.wangjing.utilslibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app85648.util.UserManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application context and the stack of live activities (top = last created and not yet
 * destroyed), filled through activity lifecycle callbacks once init has run.
 */
public class UserStateUtil {
    private static final String MAIN_PAGE = "MainTabActivity";
    private static Application sApp;
    private static final List<Activity> sActivities = new ArrayList<>();

    public static void init(Application application) {
        // Repeat calls with the same application register the callbacks only once. A different
        // application replaces sApp and registers another set.
        if (sApp == application) {
            return;
        }
        sApp = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities are added at creation, so the list runs in creation order until a
                // resume moves one to the end.
                sActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The resumed activity becomes the top one.
                if (sActivities.remove(activity)) {
                    // Only tracked activities are moved. An activity created before init is not
                    // added here.
                    sActivities.add(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Without this removal, the list would keep destroyed activities and
                // getTopActivity could return one.
                sActivities.remove(activity);
            }
        });
    }

    /** The application the process runs, also while it is starting (before init has run). */
    public static Context getContext() {
        Application current = currentApplication();
        // The stored application is the fallback when the reflective lookup fails or gives null.
        return current != null ? current : sApp;
    }

    private static Application currentApplication() {
        try {
            // Any failure of the reflective call, including a missing method, gives null here.
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The signed-in user, or null when signed out. */
    public static UserDataEntity getCurrentUser() {
        return UserManager.getInstance().getUserData();
    }

    public static Activity getTopActivity() {
        // The last element is the top. This is null before init or once every tracked activity is
        // destroyed.
        return sActivities.isEmpty() ? null : sActivities.get(sActivities.size() - 1);
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static Activity topActivity() {
        return getTopActivity();
    }

    /** The top activity, or the application context when no activity is alive. */
    public static Context getCurrentContext() {
        Activity top = getTopActivity();
        // This can still be null when init never ran and no activity is tracked.
        return top != null ? top : sApp;
    }

    public static int getActivityCount() {
        return sActivities.size();
    }

    public static void finishActivity(Class<?> cls) {
        // The loop walks a copy, so the list may change while activities are finishing.
        for (Activity activity : new ArrayList<>(sActivities)) {
            // Only the exact class matches, so subclasses of cls are not finished.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /** True when no main tab page is alive, so leaving a page must open it again. */
    public static boolean isMainPageClosed() {
        for (Activity activity : sActivities) {
            // Activities are matched by simple name, so any class with that name counts. One that
            // is already finishing counts as closed.
            if (MAIN_PAGE.equals(activity.getClass().getSimpleName()) && !activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }

    public static boolean needGoToMain() {
        return isMainPageClosed();
    }

    /** 1 when the main page is closed, 0 when it is alive. */
    public static int getState() {
        return isMainPageClosed() ? 1 : 0;
    }

    public static boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }
}
