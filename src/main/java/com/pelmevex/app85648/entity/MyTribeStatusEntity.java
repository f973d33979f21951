package com.pelmevex.app85648.entity;

import java.util.List;

/**
 * Public-field model of a tribe status: a tribe id plus an alert. The alert holds a message and a
 * list of buttons, each with a direct string and label text, as the sample above shows.
 */
public class MyTribeStatusEntity {

    /**
     * tribe_id : 69
     * alert_obj : {"message":"亲，你所在的部落有1个人申请加入","buttons":[{"direct":"apply_list?tribe_id=69","text":"去处理"},{"direct":"tribe?tribe_id=69&keep=1","text":"去我的部落"}]}
     */

    public int tribe_id;
    /**
     * alert_obj and its buttons list are null when absent. There are no accessors, so callers read
     * these fields directly and must check them.
     */
    public AlertObjBean alert_obj;

    public static class AlertObjBean {
        /**
         * message : 亲，你所在的部落有1个人申请加入
         * buttons : [{"direct":"apply_list?tribe_id=69","text":"去处理"},{"direct":"tribe?tribe_id=69&keep=1","text":"去我的部落"}]
         */

        public String message;
        public List<ButtonsBean> buttons;

        public static class ButtonsBean {
            /**
             * direct : apply_list?tribe_id=69
             * text : 去处理
             */

            public String direct;
            public String text;
        }
    }
}
