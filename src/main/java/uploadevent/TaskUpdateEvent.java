package uploadevent;

/** An upload task finished and was published under this id. */
public class TaskUpdateEvent {
    private final int id;

    /**
     * id is the id under which the finished task was published.
     */
    public TaskUpdateEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
