package prefs;

import preferences.MiniProgramPreferences;

/** The app's key-value settings (the file MiniProgramPreferences keeps). */
public class PreferenceStore extends MiniProgramPreferences {
    /**
     * A separate instance, but it reads and writes the same "mini_program" file.
     */
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }
}
