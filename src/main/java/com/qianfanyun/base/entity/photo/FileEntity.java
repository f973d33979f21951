/*
 * Carries one media file through picking, editing and upload. The path, URI, name, dimensions,
 * size and duration describe the file. uploadState, taskId and the two FileResponse fields record
 * how its upload went, with the cover image's result kept apart from the file's. Being
 * Serializable, an instance can be passed or stored whole.
 */
package com.qianfanyun.base.entity.photo;

import com.qianfanyun.base.entity.common.FileResponse;

import java.io.Serializable;

/**
 * A picked or uploaded file: type 0 image, 2 video, 4 other file. uploadState 2 means uploaded.
 * Drafts store it as JSON, so every field has a getter and a setter.
 */
public class FileEntity implements Serializable {
    private String path;
    /**
     * Holds one of the codes listed above, but nothing here checks it, so any int is accepted.
     */
    private int type;
    private int width;
    private int height;
    /**
     * size, duration and videoId are longs, so large values fit where an int would overflow.
     */
    private long size;
    private long duration;
    private long videoId;
    private String fileName;
    private String fileUri;
    private String origin_url;
    /**
     * The cover's own reference; its upload result goes to coverImageResponse, not to
     * fileResponse, which belongs to the file itself.
     */
    private String coverImage;
    /**
     * Both flags default to false and change only through their setters.
     */
    private boolean fromAttach;
    private boolean hasEdited;
    /**
     * Defaults to 0, so a new entity counts as not uploaded until setUploadState stores 2.
     */
    private int uploadState;
    /**
     * Null until set; the class never derives it from the other fields.
     */
    private String taskId;
    /**
     * Null until the file's upload result is stored; read together with uploadState.
     */
    private FileResponse fileResponse;
    private FileResponse coverImageResponse;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public String getOrigin_url() {
        return origin_url;
    }

    public void setOrigin_url(String origin_url) {
        this.origin_url = origin_url;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setFromAttach(boolean fromAttach) {
        this.fromAttach = fromAttach;
    }

    public boolean isFromAttach() {
        return fromAttach;
    }

    public boolean isHasEdited() {
        return hasEdited;
    }

    public void setHasEdited(boolean hasEdited) {
        this.hasEdited = hasEdited;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public FileResponse getFileResponse() {
        return fileResponse;
    }

    public void setFileResponse(FileResponse fileResponse) {
        this.fileResponse = fileResponse;
    }

    public FileResponse getCoverImageResponse() {
        return coverImageResponse;
    }

    public void setCoverImageResponse(FileResponse coverImageResponse) {
        this.coverImageResponse = coverImageResponse;
    }
}
