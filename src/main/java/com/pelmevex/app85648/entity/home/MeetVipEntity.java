package com.pelmevex.app85648.entity.home;

import java.util.List;

/** The dating membership on sale: the cards (membership first, then greeting cards), my validity and privileges. */
public class MeetVipEntity {
    public String validity;
    public String privileges;
    public List<Card> cards;

    public static class Card {
        public int id;
        public String name;
        /**
         * price and average are text; parse them before doing any arithmetic.
         */
        public String price;
        public String average;
    }

    /** A card bought: is_pay 1 once paid. */
    public static class Order {
        public int order_id;
        /**
         * is_pay is 0 until paid, and also when the key is absent.
         */
        public int is_pay;
    }
}
