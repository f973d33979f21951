package com.pelmevex.app85648.event.video;

/** A video has been cut: where the result lies, where it goes in the list and its size. */
public class VideoEditEvent {
    /**
     * Fields start at null and zero, so a listener reading before every setter has run sees a null
     * path or a width of 0.
     */
    private String path;
    private int position;
    private int width;
    private int height;
    private long videoId;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Index in the list that the edited video goes to.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }
}
