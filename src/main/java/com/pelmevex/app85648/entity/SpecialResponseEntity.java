package com.pelmevex.app85648.entity;

/**
 * Generic envelope holding a code, a msg and a typed data payload in public fields.
 */
public class SpecialResponseEntity<T> {

    public int code;
    public String msg;
    public T data;
}
