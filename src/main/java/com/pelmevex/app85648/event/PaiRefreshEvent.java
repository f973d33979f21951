package com.pelmevex.app85648.event;

import com.pelmevex.app85648.entity.pai.PaiRecommendEntity;

/** The pai page's refresh: type 1 carries the loaded first page (entity), type 2 is a pull by the user. */
public class PaiRefreshEvent {
    /**
     * With type 1, entity carries the loaded page; with type 2, read no entity.
     */
    private int type;
    private PaiRecommendEntity entity;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PaiRecommendEntity getEntity() {
        return entity;
    }

    public void setEntity(PaiRecommendEntity entity) {
        this.entity = entity;
    }
}
