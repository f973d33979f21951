package com.pelmevex.app85648.entity.pai;

/**
 * The outer class has no fields; only PaiHiData carries a greeting.
 */
public class PaiHiEntity {
    /** A greeting one may send: its notifytext id and text. */
    public static class PaiHiData {
        public int id;
        public String text;
    }
}
