package uploadevent;

/**
 * Posted on the bus when a thread has been published: which thread (tid), in which forum (fid), with what title.
 */
public class FileUploadEvent {
    private final int tid;
    private final int fid;
    private final String title;

    /**
     * ForumUploadTask fills tid from the publish result's id, and fid and title from the page
     * data's target_fid and title.
     */
    public FileUploadEvent(int tid, int fid, String title) {
        this.tid = tid;
        this.fid = fid;
        this.title = title;
    }

    public int getTid() {
        return tid;
    }

    public int getFid() {
        return fid;
    }

    public String getTitle() {
        return title;
    }
}
