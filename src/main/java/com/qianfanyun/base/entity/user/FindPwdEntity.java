package com.qianfanyun.base.entity.user;

/** The tip the site shows on its sign-in and sign-up pages (may hold HTML links). */
public class FindPwdEntity {
    /**
     * Render it as HTML to keep the links; shown as plain text, the tags appear raw.
     */
    private String login_tip;

    public String getLogin_tip() {
        return login_tip;
    }

    public void setLogin_tip(String login_tip) {
        this.login_tip = login_tip;
    }
}
