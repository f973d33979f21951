/*
 * Reply to a publish request, shaped as in the sample above. It has a ret code, a text message and
 * a DataBean with four ints: get_new_refresh, info_id, need_check and order_id. Any of the four
 * reads as 0 when never set, so a 0 id cannot be told apart from an id that is absent.
 */
package com.pelmevex.app85648.classify.entity;

public class PublishCallBackEntity {

    /**
     * data : {"get_new_refresh":0,"info_id":5803,"need_check":0,"order_id":164832}
     * ret : 0
     * text :
     */

    public DataBean data;
    public int ret;
    public String text;

    public DataBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Holds the four int results without checks or conversions, so each getter returns exactly
     * what was last set, or 0. In the sample above, info_id and order_id carry nonzero ids while
     * get_new_refresh and need_check are 0.
     */
    public static class DataBean {
        /**
         * get_new_refresh : 0
         * info_id : 5803
         * need_check : 0
         * order_id : 164832
         */

        public int get_new_refresh;
        public int info_id;
        public int need_check;
        public int order_id;

        public int getGet_new_refresh() {
            return get_new_refresh;
        }

        public int getInfo_id() {
            return info_id;
        }

        public int getNeed_check() {
            return need_check;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setGet_new_refresh(int get_new_refresh) {
            this.get_new_refresh = get_new_refresh;
        }

        public void setInfo_id(int info_id) {
            this.info_id = info_id;
        }

        public void setNeed_check(int need_check) {
            this.need_check = need_check;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }
}
