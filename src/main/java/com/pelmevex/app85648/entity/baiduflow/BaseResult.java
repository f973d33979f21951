/*
 * Generic response envelope: a numeric code, a message text and a typed data payload.
 */
package com.pelmevex.app85648.entity.baiduflow;

public class BaseResult<T> {
    public int code;
    public String text;
    public T data;
}
