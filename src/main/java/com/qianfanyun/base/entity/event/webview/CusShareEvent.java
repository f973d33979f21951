package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.CusShareEntity;
import java.util.List;

/** The page gave its own share list: show it in the share sheet. */
public class CusShareEvent {
    /**
     * The event holds the caller's list itself, not a copy.
     */
    private final List<CusShareEntity> list;

    public CusShareEvent(List<CusShareEntity> list) {
        this.list = list;
    }

    public List<CusShareEntity> getList() {
        return list;
    }
}
