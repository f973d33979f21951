// Stand-in for the IM SDK's voice message body.
package com.qianfan.qfim.db.dbhelper.model.im.content;

public class QfVoiceMessageContent {
    private final String url;
    private final String local_path;
    private final int length;
    private boolean listened;
    private int download_status;

    public QfVoiceMessageContent(String url, String local_path, int length) {
        this.url = url;
        this.local_path = local_path;
        this.length = length;
    }

    public String getUrl() {
        return url;
    }

    public String getLocal_path() {
        return local_path;
    }

    public int getLength() {
        return length;
    }

    public boolean getListened() {
        return listened;
    }

    public void setListened(boolean listened) {
        this.listened = listened;
    }

    public int getDownload_status() {
        return download_status;
    }
}
