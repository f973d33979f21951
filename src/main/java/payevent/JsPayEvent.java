/*
 * Carries the outcome of one payment that a page asked for, from the code that ran it to whoever
 * listens. The one constructor sets all ten values and every field is final, so each receiver
 * reads the same unchanging result through plain getters.
 */
package payevent;

/**
 * The end of a payment the page asked for. source 1: the post page; status 1 paid, 2 failed; payType 3 reward,
 * 4 gold.
 */
public class JsPayEvent {
    private final String tag;
    private final String functionName;
    private final int source;
    private final int status;
    private final int payType;
    private final int orderId;
    private final int gold;
    private final String rewardDesc;
    private final String errorMsg;
    private final PayInfo payInfo;

    /**
     * Nothing is checked here: strings, including nulls, and any int codes are stored as given, so
     * receivers must cope with values outside the listed codes.
     */
    public JsPayEvent(String tag, String functionName, int source, int status, int payType, int orderId, int gold,
                      String rewardDesc, String errorMsg, PayInfo payInfo) {
        this.tag = tag;
        this.functionName = functionName;
        this.source = source;
        this.status = status;
        this.payType = payType;
        this.orderId = orderId;
        this.gold = gold;
        this.rewardDesc = rewardDesc;
        this.errorMsg = errorMsg;
        this.payInfo = payInfo;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public int getPayType() {
        return payType;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getGold() {
        return gold;
    }

    public String getRewardDesc() {
        return rewardDesc;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    /**
     * Holds a content string for the event to carry as one object; the event's payInfo is stored
     * as passed, so it can be null.
     */
    public static class PayInfo {
        private final String content;

        public PayInfo(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
