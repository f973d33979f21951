package push;

import android.app.Application;

import preferences.MiniProgramPreferences;

/**
 * Starts push when the user left the push switch on ("open_umeng_push", on by default).
 */
public class PushInitializer {
    private static boolean sStarted;

    public static void init(Application application) {
        // Only records the switch, read once per init; later changes need another init.
        sStarted = MiniProgramPreferences.getInstance().getBoolean("open_umeng_push", true);
    }

    public static boolean isStarted() {
        return sStarted;
    }
}
