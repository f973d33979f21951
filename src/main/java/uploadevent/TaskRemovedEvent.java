package uploadevent;

/** Posted on the bus when an upload task leaves the task list. */
public class TaskRemovedEvent {
}
