/*
 * Serializable pair of link introduction text and URL, both defaulting to empty strings.
 */
package com.pelmevex.app85648.newforum.entity;

import java.io.Serializable;

public class AddLinkEntity implements Serializable {
    public String introduce = ""; // 简介
    public String url = ""; // 链接地址
}
