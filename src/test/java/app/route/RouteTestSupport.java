package app.route;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.UserManager;

import com.wangjing.utilslibrary.UserStateUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import database.UserInfoStore;
import dispatch.SchemeDispatcher;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Opens links from a running screen, as the app's link callers do, and reads the screen they start. */
final class RouteTestSupport {
    final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    StubServer server;

    RouteTestSupport() {
        // Signed out until signIn (the signed-in user is kept in a store and a cache that outlive one test).
        UserStateUtil.init(RuntimeEnvironment.getApplication());
        UserInfoStore.getUserDao().deleteAll();
        UserManager.getInstance().clear();
    }

    /** Starts the stand-in server and signs a new user in on the device; returns the user's uid. */
    int signIn() throws IOException {
        server = TestServer.start();
        server.users.add("route", "secret");
        return TestServer.signIn("route", "secret").getData().getUser_id();
    }

    void stop() {
        if (server != null) {
            server.stop();
        }
    }

    String link(String hostAndQuery) {
        return host.getString(com.pelmevex.app85648.R.string.app_name_pinyin) + "://" + hostAndQuery;
    }

    /** Opens the link and returns the Intent of the screen it started, or null. */
    Intent open(String hostAndQuery) {
        SchemeDispatcher.open(host, link(hostAndQuery), null);
        return shadowOf(host).getNextStartedActivity();
    }

    /** Starts the screen of the given Intent and returns the text it shows. */
    static String screenText(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
        StringBuilder text = new StringBuilder();
        collectText(screen.findViewById(android.R.id.content), text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            text.append(text.length() == 0 ? "" : "\n").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
