/*
 * Tiles for the icon entries of a module, built on ModuleTileAdapter with module type 201, which
 * every tile's click report carries.
 */
package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowIconEntranceEntity;

/** The icons of InfoFlowIconEntranceAdapter, one tile each. */
public class IconEntranceItemAdapter extends ModuleTileAdapter<InfoFlowIconEntranceEntity.ItemsBean> {

    public IconEntranceItemAdapter(Context context) {
        super(context, 201);
    }

    @Override
    void bindTile(ModuleTileAdapter.TileHolder holder, InfoFlowIconEntranceEntity.ItemsBean item) {
        // The icon is the tile picture and the title its name, and the id goes into the click
        // report.
        showTile(holder, item.icon, item.title, item.direct, item.id);
    }
}
