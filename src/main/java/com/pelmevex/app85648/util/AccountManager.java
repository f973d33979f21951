package com.pelmevex.app85648.util;

import config.AppSettings;

/** The site's gold (in-app currency) and pai page settings, from its base settings. */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();
    /**
     * Config keeps no values of its own; each getter reads AppSettings when called.
     */
    private final Config mConfig = new Config();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return mConfig;
    }

    /** What the site calls its gold. */
    public String getGoldName() {
        // Read from AppSettings on every call, so a change to the settings shows at once.
        return AppSettings.getInstance().getGoldName();
    }

    public int getPaiBlockHideFlag() {
        return AppSettings.getInstance().getPaiBlockHideFlag();
    }

    public int getPaiFriendType() {
        return AppSettings.getInstance().getPaiFriendType();
    }

    public String getPaiFriendUrl() {
        return AppSettings.getInstance().getPaiFriendUrl();
    }

    public boolean isRadarEnabled() {
        // Any value other than 1 counts as off.
        return AppSettings.getInstance().getRadarSwitch() == 1;
    }

    public static class Config {
        /** 1 when gold may be bought. */
        public int getOpen_buy_gold() {
            return AppSettings.getInstance().getOpenBuyGold();
        }

        /** The page that tells how to earn gold. */
        public String getGold_url() {
            return AppSettings.getInstance().getGoldUrl();
        }
    }
}
