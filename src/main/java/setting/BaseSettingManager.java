package setting;

import config.AppSettings;

/** Another name of the app's base settings (config.AppSettings), under which the post page reads and requests them. */
public final class BaseSettingManager {
    private BaseSettingManager() {
    }

    /**
     * Returns the shared AppSettings instance, not an instance of this class.
     */
    public static AppSettings getInstance() {
        return AppSettings.getInstance();
    }
}
