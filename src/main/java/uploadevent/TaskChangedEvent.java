package uploadevent;

/** A forum post upload failed. */
public class TaskChangedEvent {
}
