package com.qianfanyun.base.entity.forum;

/** The post page from the server: its html (data) and its params. */
public class PostData {
    /**
     * The html of the post page. Ids, counts and switches come from params, not from this text.
     */
    public String data;
    public Params params;

    public String getData() {
        return data;
    }

    public Params getParams() {
        return params;
    }
}
