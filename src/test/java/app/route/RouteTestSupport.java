package app.route;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.ChannelUtils;
import com.pelmevex.app85648.util.UserManager;

import com.wangjing.utilslibrary.UserStateUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;

import database.UserInfoStore;
import stubserver.SettingsArea;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Opens links from a running screen, as the app's link callers do, and reads the screen they start. */
final class RouteTestSupport {
    /**
     * A plain Activity, not one of the app's screens, that stands in for whichever screen opens a
     * link.
     */
    final Activity host;

    /**
     * Null until signIn or settings starts it.
     */
    StubServer server;

    RouteTestSupport() {
        // Signed out until signIn (the signed-in user is kept in a store and a cache that outlive one test).
        UserStateUtil.init(RuntimeEnvironment.getApplication());
        UserInfoStore.getUserDao().deleteAll();
        UserManager.getInstance().clear();
        // Built only after the user store and cache are cleared.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts the stand-in server and signs a new user in on the device; returns the user's uid. */
    int signIn() throws IOException {
        server = TestServer.start();
        server.users.add("route", "secret");
        // Signs in through the server just started, so the uid is one the server knows.
        return TestServer.signIn("route", "secret").getData().getUser_id();
    }

    /** Starts the stand-in server (if not yet) with the given site settings and runs the app's start, which loads them. */
    void settings(Object... keyValues) throws IOException {
        if (server == null) {
            server = TestServer.start();
        }
        // Arguments are key/value pairs, e.g. ("search_type", 3, "search_url", "...") puts two
        // settings. Keys must be Strings, and an odd count throws. With no arguments, only the
        // start runs.
        for (int i = 0; i < keyValues.length; i += 2) {
            server.area(SettingsArea.class).baseSetting.put((String) keyValues[i], keyValues[i + 1]);
        }
        // Runs after the puts so the app's start loads the new values; calling settings again
        // reloads them.
        TestServer.runStart();
    }

    void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /** Declares an activity of the app as the screen of links with the given host (as a manifest intent-filter does). */
    void declare(String linkHost, Class<? extends Activity> screen) throws Exception {
        ComponentName component = new ComponentName(host, screen);
        ShadowPackageManager packageManager = shadowOf(host.getPackageManager());
        packageManager.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Uses the same scheme as link(); any port matches, since the authority has none.
        filter.addDataScheme(host.getString(com.pelmevex.app85648.R.string.app_name_pinyin));
        filter.addDataAuthority(linkHost, null);
        packageManager.addIntentFilterForActivity(component, filter);
    }

    String link(String hostAndQuery) {
        // link("novel?x=1") gives the app's scheme, then "://novel?x=1".
        return host.getString(com.pelmevex.app85648.R.string.app_name_pinyin) + "://" + hostAndQuery;
    }

    /** Opens the link and returns the Intent of the screen it started, or null. */
    Intent open(String hostAndQuery) {
        ChannelUtils.openUrl(host, link(hostAndQuery), false);
        // getNextStartedActivity removes the recorded Intent, so a second call returns the next
        // one or null.
        return shadowOf(host).getNextStartedActivity();
    }

    /** Starts the screen of the given Intent and returns the text it shows. */
    static String screenText(Intent intent) throws ClassNotFoundException {
        // The Intent must name its component; an Intent that is resolved only through a filter has
        // none.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return text(Robolectric.buildActivity(cls, intent).setup().get());
    }

    /** The text a screen shows. */
    static String text(Activity screen) {
        StringBuilder text = new StringBuilder();
        collectText(screen.findViewById(android.R.id.content), text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        // Empty TextViews are skipped, and a TextView's children are not visited. Texts are taken
        // depth-first in child order, joined by newlines with none leading.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            text.append(text.length() == 0 ? "" : "\n").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
