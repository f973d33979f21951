/*
 * Immutable carrier for a page's reply request. The constructor stores five strings once, and the
 * getters return them unchanged, so whoever posts the event must supply every value up front.
 */
package reply;

/** The page asked for a reply form whose content is posted to requestUrl. */
public class ReplyCommentEvent {
    private final String tag;
    private final String replyId;
    private final String requestUrl;
    private final String additionalParams;
    private final String jsCallbackName;

    /**
     * No argument is checked or parsed, and any may be null. additionalParams reaches the reader
     * in whatever format the sender wrote it.
     */
    public ReplyCommentEvent(String tag, String replyId, String requestUrl, String additionalParams, String jsCallbackName) {
        this.tag = tag;
        this.replyId = replyId;
        this.requestUrl = requestUrl;
        this.additionalParams = additionalParams;
        this.jsCallbackName = jsCallbackName;
    }

    public String getTag() {
        return tag;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getAdditionalParams() {
        return additionalParams;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
