package image;

/** The page asked to save an image to the gallery. */
public class SaveImageEvent {
    /**
     * wapTag names the page that asked, so receivers can tell requests apart; imageUrl is kept as
     * given.
     */
    private final String wapTag;
    private final String imageUrl;

    public SaveImageEvent(String wapTag, String imageUrl) {
        this.wapTag = wapTag;
        this.imageUrl = imageUrl;
    }

    public String getWapTag() {
        return wapTag;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
