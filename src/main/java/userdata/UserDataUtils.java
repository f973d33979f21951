package userdata;

import com.pelmevex.app85648.util.UserManager;

/** The signed-in user's data as the chat and dating screens read it. */
public class UserDataUtils {
    /**
     * Holds no state. Every getter reads UserManager at call time, so values follow sign-in and
     * sign-out.
     */
    private static final UserDataUtils INSTANCE = new UserDataUtils();

    public static UserDataUtils getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }

    /** The user's avatar address. */
    public String getFaceurl() {
        return UserManager.getInstance().getAvatar();
    }

    /** The signed-in user's uid, 0 when signed out. */
    public int getUid() {
        return UserManager.getInstance().getUid();
    }
}
