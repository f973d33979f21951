package event;

/** A thread type picked in the forum plate's type popup (0 = all types). */
public class TypeSelectEvent {
    /**
     * Because 0 means all types, no real thread type can use id 0.
     */
    private final int typeId;

    public TypeSelectEvent(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
