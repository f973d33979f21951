package com.pelmevex.app85648.entity.infoflowmodule;

import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** The hot-video module: a heading and a row of videos, the last one standing for "more". */
public class InfoFlowHotVideoEntity extends ModuleItemBaseData<InfoFlowHotVideoEntity.ItemsBean> {

    /**
     * sid and like_num are 0 when absent; the last item of the row is the "more" entry.
     */
    public static class ItemsBean {
        public int sid;
        public String cover;
        public String content;
        public int like_num;
        public String direct;
    }
}
