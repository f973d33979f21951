/*
 * Holds a like count, kept as a string like the other counts here.
 */
package com.pelmevex.app85648.entity.baiduflow;

public class BaiduInfoPraise {
    public String like_num;

}
