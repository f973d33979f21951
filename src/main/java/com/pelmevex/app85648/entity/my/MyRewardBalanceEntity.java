/*
 * Holds the reward-record types: an outer holder with no fields of its own, a nested record with a
 * getter and setter for every field, and a nested User for the giver. A record reaches the giver
 * through its user field, so the avatar, name and VIP flag are read through getUser(). Every field
 * is a plain mutable property that is neither checked nor derived.
 */
package com.pelmevex.app85648.entity.my;

/** The rewards the user received (wallet/reward-records). */
public class MyRewardBalanceEntity {
    /** One reward: who gave it, when, for what, the amount, and its source (1 post, 2 pai, 3 link) to open. */
    public static class MyRewardBalanceData {
        private User user;
        private String date;
        private String desc;
        private String amount;
        /**
         * Decides whether a screen uses sourceid or sourcelink. It is an int, so a value that was
         * never set stays 0, which is none of the three listed types.
         */
        private int sourcetype;
        private int sourceid;
        private String sourcelink;

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(int sourcetype) {
            this.sourcetype = sourcetype;
        }

        public int getSourceid() {
            return sourceid;
        }

        public void setSourceid(int sourceid) {
            this.sourceid = sourceid;
        }

        public String getSourcelink() {
            return sourcelink;
        }

        public void setSourcelink(String sourcelink) {
            this.sourcelink = sourcelink;
        }
    }

    public static class User {
        private String avatar;
        private String username;
        /**
         * The VIP flag is kept as an int, not a boolean, and stays 0 when never set.
         */
        private int is_vip;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }
}
