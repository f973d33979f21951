package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/** A search box module: the hint it shows and the search page it links to. */
public class InfoFlowSearchEntity implements Serializable {
    /**
     * Only the hint text. The page opened comes from direct.
     */
    private String title;
    private String direct;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
