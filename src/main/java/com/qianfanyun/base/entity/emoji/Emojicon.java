package com.qianfanyun.base.entity.emoji;

/**
 * One emoji of the built-in table (see DisplayRules).
 */
public class Emojicon {
}
