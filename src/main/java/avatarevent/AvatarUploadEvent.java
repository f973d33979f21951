package avatarevent;

/** The upload service prepared an avatar file for the screen that asked (type is that screen's from_type). */
public class AvatarUploadEvent {
    /**
     * Lets a listening screen ignore events meant for another screen.
     */
    private final String type;
    private final boolean success;
    private final String filePath;

    /**
     * Every field is set here and never changes.
     */
    public AvatarUploadEvent(String type, boolean success, String filePath) {
        this.type = type;
        this.success = success;
        this.filePath = filePath;
    }

    public String getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getFilePath() {
        return filePath;
    }
}
