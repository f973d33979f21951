package o1;

import com.qianfanyun.base.entity.photo.FileEntity;

/** The upload of one file of an UploadTask; a cancelled upload is not sent. */
public class FileUploadTask {
    public final FileEntity file;
    /**
     * Public and never reset here, so once cancelled an upload stays cancelled.
     */
    public boolean cancelled;

    public FileUploadTask(FileEntity file) {
        this.file = file;
    }

    public void cancelUpload() {
        cancelled = true;
    }
}
