/*
 * Wraps one page of info-flow items under a single type string; reading items through getItems
 * copies that type onto every item, overwriting each item's own type.
 */
package com.pelmevex.app85648.entity.baiduflow;

import java.util.List;

public class BaiduInfoData {
    public String type;
    public List<BaiduInfoItem> items;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<BaiduInfoItem> getItems() {
        if (null != items) {
            for (BaiduInfoItem item : items) {
                item.type = type;
            }
        }

        return items;
    }

    public void setItems(List<BaiduInfoItem> items) {
        this.items = items;
    }
}
