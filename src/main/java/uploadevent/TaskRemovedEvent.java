package uploadevent;

/** A publish task failed and was removed. */
public class TaskRemovedEvent {
}
