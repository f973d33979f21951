// Stand-in for the IM SDK's video message body.
package com.qianfan.qfim.db.dbhelper.model.im.content;

public class QfVideoMessageContent {
    private final String url;
    private final String local_path;
    private final String cover;
    private final String local_cover;
    private final int width;
    private final int height;
    private final int length;
    private final long size;

    public QfVideoMessageContent(String url, String local_path, String cover, String local_cover, int width, int height, int length, long size) {
        this.url = url;
        this.local_path = local_path;
        this.cover = cover;
        this.local_cover = local_cover;
        this.width = width;
        this.height = height;
        this.length = length;
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public String getLocal_path() {
        return local_path;
    }

    public String getCover() {
        return cover;
    }

    public String getLocal_cover() {
        return local_cover;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLength() {
        return length;
    }

    public long getSize() {
        return size;
    }
}
