/*
 * Holds two strings, redirct_url and redirect_name, with plain getters and setters; both start
 * null, and nothing checks or changes what is set.
 */
package com.pelmevex.app85648.entity.chat;

public class ChatAdminDirectEntity {
    String redirct_url;
    String redirect_name;

    public String getRedirct_url() {
        return redirct_url;
    }

    public String getRedirect_name() {
        return redirect_name;
    }

    public void setRedirct_url(String redirct_url) {
        this.redirct_url = redirct_url;
    }

    public void setRedirect_name(String redirect_name) {
        this.redirect_name = redirect_name;
    }
}
