/*
 * Reply to a change of an entry's sale state, made of a data payload, an integer ret code and a
 * text message. In the sample above, ret 0 comes with a success message. DataBean holds only the
 * int on_sale, which is 1 in that sample and reads as 0 when never set.
 */
package com.pelmevex.app85648.classify.entity;

public class ClassifyUnsaleEntity {

    /**
     * data : {"on_sale":1}
     * ret : 0
     * text : 修改信息成功！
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

    public static class DataBean {
        /**
         * on_sale : 1
         */

        public int on_sale;

        public int getOn_sale() {
            return on_sale;
        }

        public void setOn_sale(int on_sale) {
            this.on_sale = on_sale;
        }
    }
}
