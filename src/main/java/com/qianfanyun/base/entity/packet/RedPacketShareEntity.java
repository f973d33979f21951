package com.qianfanyun.base.entity.packet;

import java.util.List;

/** One page of the user's share red packets (list type 1 received, 2 sent). */
public class RedPacketShareEntity {

    public static class DataBean {
        /**
         * Null when the page carries no list.
         */
        public List<ItemBean> list;

        public List<ItemBean> getList() {
            return list;
        }
    }

    public static class ItemBean {
        public String title;
        /**
         * money and time are text, shown as sent.
         */
        public String money;
        public String time;
    }
}
