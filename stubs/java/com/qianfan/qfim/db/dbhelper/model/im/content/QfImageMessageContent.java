// Stand-in for the IM SDK's picture message body: the remote url once sent, the local file before.
package com.qianfan.qfim.db.dbhelper.model.im.content;

public class QfImageMessageContent {
    private final String url;
    private final String local_path;
    private final int width;
    private final int height;

    public QfImageMessageContent(String url, String local_path, int width, int height) {
        this.url = url;
        this.local_path = local_path;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public String getLocal_path() {
        return local_path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getCover() {
        return url;
    }
}
