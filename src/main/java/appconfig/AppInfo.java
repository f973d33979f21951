package appconfig;

import config.AppConfig;

/** The app's part of the web view user agent (read once the app is set up). */
public class AppInfo {
    /**
     * Fixed when this class loads. A later change to AppConfig.userAgent does not show here.
     */
    public static final String APP_UA = AppConfig.userAgent;
}
