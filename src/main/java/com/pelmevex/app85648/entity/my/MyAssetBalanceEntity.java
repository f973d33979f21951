package com.pelmevex.app85648.entity.my;

/** The wallet's asset records (wallet/asset-records). */
public class MyAssetBalanceEntity {
    /** One record: what it was, the signed amount, when, the balance after it, a tip, and its id (0: no detail page). */
    public static class MyAssetBalanceData {
        /**
         * 0 means the record has no detail page; that is also the value when none is given.
         */
        private int id;
        private String title;
        /**
         * The amount is kept as text with its sign, so it is shown as given and not computed here.
         */
        private String amount;
        private String date;
        /**
         * The balance after this record, also text; no arithmetic is done on it here.
         */
        private String balance;
        private String tips;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
