/*
 * Holds a reply count as a string rather than a number.
 */
package com.pelmevex.app85648.entity.baiduflow;

public class BaiduInfoReplay {
    public String reply_num;
}
