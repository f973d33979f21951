package config;

/**
 * Process-wide state: the account-conflict flag (another device signed in) and the base-function mode.
 */
public class AppState {
    public static boolean useBaseFunctionMode;
    /**
     * The field is volatile so a conflict set on one thread is seen on others.
     */
    private static volatile boolean sConflict;

    public static boolean isConflict() {
        return sConflict;
    }

    public static void setConflict(boolean conflict) {
        sConflict = conflict;
    }
}
