package uploadevent;

/** Posted on the bus when an upload task changes state. */
public class TaskChangedEvent {
}
