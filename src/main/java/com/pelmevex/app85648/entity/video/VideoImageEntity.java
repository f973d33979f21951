package com.pelmevex.app85648.entity.video;

/** One frame of the video editor's strip: the file it is saved to, and whether it was asked for. */
public class VideoImageEntity {
    private String imagePath;
    /**
     * async starts false and is set later, once the frame has been asked for.
     */
    private boolean async;

    public VideoImageEntity(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isAsync() {
        return async;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }
}
