/*
 * Wraps the wallet reply's values in MyWalletDetailData, which gives one getter per public field
 * and no setters. Values are filled by writing the fields directly, and the getters hand them back
 * unchanged.
 */
package com.qianfanyun.base.entity.wallet;

/** The signed-in user's wallet as the server holds it. */
public class MyWalletDetailEntity {

    public static class MyWalletDetailData {
        /**
         * Every amount and name here is a String, kept as the text received, so any arithmetic
         * needs parsing first, and a missing value reads as null.
         */
        public String balance, gold, gold_name, gold_url, gold_store_name, store_url, record, tips;
        /**
         * The encouragement-coin and tbk values are also plain strings that default to null.
         */
        public String encourage_coin, encourage_desc, encourage_transfer_url, tbk_name, tbk_today_profit, tbk_url;
        /** Tip kinds: 1 bind a phone, 2 set a payment password, 3 text only. */
        public int tips_type, buy_gold, cash, charge, show_store_entry, open_tbk;

        public String getBalance() { return balance; }
        public String getGold() { return gold; }
        public String getGold_name() { return gold_name; }
        public String getGold_url() { return gold_url; }
        public String getGold_store_name() { return gold_store_name; }
        public String getStore_url() { return store_url; }
        public String getRecord() { return record; }
        public String getTips() { return tips; }
        public String getEncourage_coin() { return encourage_coin; }
        public String getEncourage_desc() { return encourage_desc; }
        public String getEncourage_transfer_url() { return encourage_transfer_url; }
        public String getTbk_name() { return tbk_name; }
        public String getTbk_today_profit() { return tbk_today_profit; }
        public String getTbk_url() { return tbk_url; }
        public int getTips_type() { return tips_type; }
        /**
         * These int switches default to 0 when never assigned, and the getters return the raw int
         * without turning it into a boolean.
         */
        public int getBuy_gold() { return buy_gold; }
        public int getCash() { return cash; }
        public int getCharge() { return charge; }
        public int getShow_store_entry() { return show_store_entry; }
        public int getOpen_tbk() { return open_tbk; }
    }
}
