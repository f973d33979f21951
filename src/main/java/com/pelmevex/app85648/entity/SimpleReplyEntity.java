package com.pelmevex.app85648.entity;

/** A server answer that carries only ret and text (likes, collects, follows of the post page). */
public class SimpleReplyEntity extends BaseResponseEntity<Object> {
}
