package event;

/** A row picked in a ListChoiceDialog: the dialog's request type, the row's text and its 1-based position. */
public class ListSelectEvent {
    private int type;
    private String content;
    private int position;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getValue() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
