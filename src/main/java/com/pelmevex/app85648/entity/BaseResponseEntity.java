/*
 * Generic serializable envelope that pairs an integer ret code and a text message with a typed
 * data payload T. The fields are public and also have accessors.
 */
package com.pelmevex.app85648.entity;

import java.io.Serializable;

public class BaseResponseEntity<T> implements Serializable {

    public int ret;
    public String text;
    /**
     * data stays null until it is set. T is erased at runtime, so any typed reading of it must be
     * given the type from outside.
     */
    public T data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResponseEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }
}
