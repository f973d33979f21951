package com.qianfanyun.base.entity.gift;

import java.util.List;

/** A page of the user's cash records of one type (gift/cash-detail): the total and the records. */
public class GiftCashDetailEntity {
    public static class DataEntity {
        /**
         * total is a String, so parse it before summing or comparing.
         */
        private String total;
        /**
         * list stays null when unset, so check it before iterating.
         */
        private List<CashDetailData> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<CashDetailData> getList() {
            return list;
        }

        public void setList(List<CashDetailData> list) {
            this.list = list;
        }

        /** One record: what it was for, when, and the amount (signed). */
        public static class CashDetailData {
            private String title;
            private String time;
            /**
             * A signed String such as "+5" or "-5". Parse it rather than comparing the text.
             */
            private String amount;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
