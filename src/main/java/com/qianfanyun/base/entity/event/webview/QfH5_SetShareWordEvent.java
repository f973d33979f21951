/*
 * Immutable: the constructor fixes the page tag, the share word and the js callback to answer,
 * getters only read them, and nothing checks the word for null or empty.
 */
package com.qianfanyun.base.entity.event.webview;

/** The share word the page set. */
public class QfH5_SetShareWordEvent {
    private final String tag;
    private final String word;
    private final String jsCallbackName;

    public QfH5_SetShareWordEvent(String tag, String word, String jsCallbackName) {
        this.tag = tag;
        this.word = word;
        this.jsCallbackName = jsCallbackName;
    }

    public String getTag() {
        return tag;
    }

    public String getWord() {
        return word;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
