package webevent;

/** The page asked to open the reply list of one comment. */
public class ReplyListEvent {
    private final String tag;
    private final String commentId;
    private final String pid;

    /**
     * commentId and pid are kept as strings, as the page sent them.
     */
    public ReplyListEvent(String tag, String commentId, String pid) {
        this.tag = tag;
        this.commentId = commentId;
        this.pid = pid;
    }

    public String getTag() {
        return tag;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getPid() {
        return pid;
    }
}
