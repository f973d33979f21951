package com.pelmevex.app85648.entity.home;

/** One line of a dating profile's basic information. */
public class BaseJiaoyouEntity {
    /**
     * null when absent.
     */
    public String text;
}
