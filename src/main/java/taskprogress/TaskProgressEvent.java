package taskprogress;

/** The reading task progress changed; the post screen re-binds its progress view. */
public class TaskProgressEvent {
}
