/*
 * Wraps one info-flow post entity as a list item whose equality is based on the wrapped entity's
 * id, except that an advertisement never counts as equal to anything.
 */
package com.pelmevex.app85648.fragment.pai.adapter;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;

import item.BaseItem;

public class InfoFlowPaiItem extends BaseItem {
    public final static int TYPE_ITEM= 0;

    public final static int TYPE_FOOTER = 1;

    private InfoFlowPaiEntity entity;

    public InfoFlowPaiEntity getEntity() {
        return entity;
    }

    public void setEntity(InfoFlowPaiEntity entity) {
        this.entity = entity;
    }

    /**
     * If the other item's entity has is_ad equal to 1, the result is false even when it is the
     * same object. Otherwise both entities must have ids that compare equal with ==. Calling this
     * on an item with no entity set throws a NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof InfoFlowPaiItem) {
            InfoFlowPaiItem infoFlowItem1 = (InfoFlowPaiItem) obj;
            if(infoFlowItem1.getEntity().getIs_ad()==1){
                return false;
            }else{
                if (infoFlowItem1.getEntity().getId() == this.getEntity().getId()) {
                    return true;
                }
            }
        }
        return false;
    }
}
