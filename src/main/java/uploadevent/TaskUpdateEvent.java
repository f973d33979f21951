package uploadevent;

/** Posted on the bus when an upload task makes progress. */
public class TaskUpdateEvent {
}
