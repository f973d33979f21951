package com.qianfanyun.skinlibrary.bean.config;

/** The site's basic look settings; login is null when the site sets none. */
public class Base_setting {
    /**
     * Null unless the JSON has a login object.
     */
    private Login login;

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }
}
