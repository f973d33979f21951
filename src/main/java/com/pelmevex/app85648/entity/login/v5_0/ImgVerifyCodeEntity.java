package com.pelmevex.app85648.entity.login.v5_0;

/** Whether the image captcha is on (open 1), its session key and the image as a JPEG data URI. */
public class ImgVerifyCodeEntity {
    private String sessKey;
    /**
     * Only 1 means the captcha is on; 0, which is also the value when unset, means off.
     */
    private int open;
    private String captcha;

    public String getSessKey() {
        return sessKey;
    }

    public void setSessKey(String sessKey) {
        this.sessKey = sessKey;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    /**
     * Holds the whole data URI, prefix included, as it was given.
     */
    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
