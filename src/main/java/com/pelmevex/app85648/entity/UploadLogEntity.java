package com.pelmevex.app85648.entity;

/**
 * Holds a code and a text message. The no-arg constructor leaves code at 0 and text null.
 */
public class UploadLogEntity {
    public int code;
    public String text;

    public UploadLogEntity() {
    }

    public UploadLogEntity(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
