package com.pelmevex.app85648.entity;

/** A red packet a page asks about; scheme is the link of the page it lies in. */
public class RedPacketJsEntity {
    /**
     * null until set.
     */
    private String scheme;

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
}
