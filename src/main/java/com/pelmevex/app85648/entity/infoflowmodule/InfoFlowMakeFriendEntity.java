package com.pelmevex.app85648.entity.infoflowmodule;

import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** The make-friends module: a heading and a row of users. */
public class InfoFlowMakeFriendEntity extends ModuleItemBaseData<InfoFlowMakeFriendEntity.ItemsBean> {

    public static class ItemsBean {
        /**
         * user_id is an int here, while DatingHomeHeaderEntity holds it as a String.
         */
        public int user_id;
        public String username;
        public String avatar;
        public String direct;
    }
}
