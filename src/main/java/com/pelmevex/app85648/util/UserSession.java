package com.pelmevex.app85648.util;

/** The older screens' name for the signed-in user's session, which UserManager holds. */
public final class UserSession {
    private UserSession() {
    }

    /**
     * Returns the same object as UserManager.getInstance(), so both names share one cache.
     */
    public static UserManager getInstance() {
        return UserManager.getInstance();
    }
}
