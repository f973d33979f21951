package com.pelmevex.app85648.entity;

import java.util.List;

/**
 * A title plus a list of ZhiBuEntity items; the list may be null.
 */
public class ZhiBuResponseEntity {

    public String title;
    public List<ZhiBuEntity> list;

}
