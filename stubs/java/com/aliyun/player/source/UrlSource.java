// Stand-in for the Aliyun video player SDK (not served by any registry): a video given by its address.
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
