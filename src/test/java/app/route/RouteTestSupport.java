package app.route;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import dispatch.SchemeDispatcher;

import static org.robolectric.Shadows.shadowOf;

/** Opens links from a running screen, as the app's link callers do, and reads the screen they start. */
final class RouteTestSupport {
    final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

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
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < root.getChildCount(); i++) {
            text.append(i == 0 ? "" : "\n").append(((TextView) root.getChildAt(i)).getText());
        }
        return text.toString();
    }
}
