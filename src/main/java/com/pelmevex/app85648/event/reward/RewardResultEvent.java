package com.pelmevex.app85648.event.reward;

/**
 * How a reward asked for by page tag ended: result 1 paid, 2 failed (error); payType 4 paid from gold, 3 by a payment of kind;
 * source 1 a post page. The page's function callbackId is told.
 */
public class RewardResultEvent {
    /** What the rewarder wrote with the reward. */
    public static class RewardInfo {
        private final String content;

        public RewardInfo(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    private final String tag;
    private final int source;
    private final int result;
    private final int payType;
    /**
     * The payment's kind, read together with payType 3.
     */
    private final int kind;
    /**
     * The amount in gold, for payType 4.
     */
    private final float gold;
    private final String desc;
    /**
     * The failure text, for result 2.
     */
    private final String error;
    private final String callbackId;

    public RewardResultEvent(String tag, int source, int result, int payType, int kind, float gold, String desc, String error,
                             String callbackId) {
        this.tag = tag;
        this.source = source;
        this.result = result;
        this.payType = payType;
        this.kind = kind;
        this.gold = gold;
        this.desc = desc;
        this.error = error;
        this.callbackId = callbackId;
    }

    public String getTag() {
        return tag;
    }

    public int getSource() {
        return source;
    }

    public int getResult() {
        return result;
    }

    public int getPayType() {
        return payType;
    }

    public int getKind() {
        return kind;
    }

    public float getGold() {
        return gold;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Builds a new RewardInfo from desc on every call, so two calls never return the same object.
     */
    public RewardInfo getRewardInfo() {
        return new RewardInfo(desc);
    }

    public String getError() {
        return error;
    }

    public String getCallbackId() {
        return callbackId;
    }
}
