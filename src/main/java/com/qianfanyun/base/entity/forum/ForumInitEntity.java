/*
 * Both classes are empty: they declare no fields or methods.
 */
package com.qianfanyun.base.entity.forum;

public class ForumInitEntity {

    public static class DataEntity {
    }
}
