/*
 * Tiles for the recommended experts of a module, built on ModuleTileAdapter with module type 211,
 * which every click report carries.
 */
package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowMasterEntity;

/** The recommended experts of InfoFlowMasterAdapter, one tile each. */
public class MasterRecommendAdapter extends ModuleTileAdapter<InfoFlowMasterEntity.ItemsBean> {

    public MasterRecommendAdapter(Context context) {
        super(context, 211);
    }

    @Override
    void bindTile(ModuleTileAdapter.TileHolder holder, InfoFlowMasterEntity.ItemsBean item) {
        // The avatar is the tile picture and the username its name, and user_id goes into the
        // click report.
        showTile(holder, item.avatar, item.username, item.direct, item.user_id);
    }
}
