package com.wangjing.dbhelper.model;

/**
 * One part (text or picture) of a mixed text-and-picture forum post being written.
 */
public class AddImgTextEntity {
}
