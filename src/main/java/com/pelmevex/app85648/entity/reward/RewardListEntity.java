/*
 * Models the reward list as ret and text beside a Data holder with two lists, cash and gold, both
 * of Reward entries. Both lists start empty rather than null, but their setters accept any list,
 * including null.
 */
package com.pelmevex.app85648.entity.reward;

import java.util.ArrayList;
import java.util.List;

/** One page of the rewards given to a target: those paid in cash and those paid in gold. */
public class RewardListEntity {
    private int ret;
    private String text;
    private Data data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Initialised here so that getCash() and getGold() return an empty list when no setter has
         * run.
         */
        private List<Reward> cash = new ArrayList<>();
        private List<Reward> gold = new ArrayList<>();

        public List<Reward> getCash() {
            return cash;
        }

        public void setCash(List<Reward> cash) {
            this.cash = cash;
        }

        public List<Reward> getGold() {
            return gold;
        }

        public void setGold(List<Reward> gold) {
            this.gold = gold;
        }
    }

    /** Who gave, and how much. */
    public static class Reward {
        public int uid;
        public String username;
        public String amount;
    }
}
