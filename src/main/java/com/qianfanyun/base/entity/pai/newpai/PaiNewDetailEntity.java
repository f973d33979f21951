package com.qianfanyun.base.entity.pai.newpai;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

/** One small video of the video detail list: its post id, text and the video attachment(s). */
public class PaiNewDetailEntity {
    public int target_id;
    public String content;
    public List<CommonAttachEntity> attaches;

    public int getTarget_id() {
        return target_id;
    }

    public String getContent() {
        return content;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }
}
