/*
 * Tiles for the users of a module, built on ModuleTileAdapter with module type 218, which every
 * tile's click report carries.
 */
package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowMakeFriendEntity;

/** The users of InfoFlowMakeFriendAdapter, one tile each. */
public class MakeFriendAdapter extends ModuleTileAdapter<InfoFlowMakeFriendEntity.ItemsBean> {

    public MakeFriendAdapter(Context context) {
        super(context, 218);
    }

    @Override
    void bindTile(ModuleTileAdapter.TileHolder holder, InfoFlowMakeFriendEntity.ItemsBean item) {
        // The avatar is the tile picture and the username its name, and user_id goes into the
        // click report.
        showTile(holder, item.avatar, item.username, item.direct, item.user_id);
    }
}
