/*
 * Immutable event describing a tapped reply floor: the page tag, the floor's pid, its author's
 * name and label, and the reply text. Every field is set once in the constructor and only read
 * through the getters.
 */
package webevent;

/** A reply floor was tapped in the page: reply to it. */
public class ReplyClickEvent {
    private final String tag;
    private final String pid;
    private final String userName;
    private final String userLabel;
    private final String content;

    public ReplyClickEvent(String tag, String pid, String userName, String userLabel, String content) {
        this.tag = tag;
        this.pid = pid;
        this.userName = userName;
        this.userLabel = userLabel;
        this.content = content;
    }

    public String getTag() {
        return tag;
    }

    public String getPid() {
        return pid;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public String getContent() {
        return content;
    }
}
