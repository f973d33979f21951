package notice;

/** A notice for the hosting screen; type 3: content is the distance to the user shown. */
public class NoticeEvent {
    /**
     * Until set, type is 0 and content is null; only type 3 gives content a fixed meaning.
     */
    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
