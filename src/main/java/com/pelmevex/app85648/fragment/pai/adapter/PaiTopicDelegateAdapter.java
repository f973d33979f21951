/*
 * Turns topic-related info-flow modules into sub-adapters for a delegate RecyclerView adapter. For
 * each module handed over by the base class, addExtraSingleData reads the module type, parses its
 * data into a topic entity where needed, and appends a rank, new-or-search, or header adapter. A
 * global topic style decides whether a divider line is attached. The style chosen at construction
 * is passed on to the new-or-search adapters. Their follow state can later be updated in place by
 * adapter position.
 */
package com.pelmevex.app85648.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module.adapter.a_117.InfoFlowTopicRankAdapter;
import com.qianfan.module.adapter.a_1170.InfoFlowTopicHeardAdapter;
import com.qianfan.module.adapter.a_118.InfoFlowNewOrSearchTopicAdapter;
import com.pelmevex.app85648.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import config.AppConfig;

import java.util.List;

public class PaiTopicDelegateAdapter extends BaseQfDelegateAdapter {

    /**
     * The one-argument-shorter constructor uses MODE_NORMAL. The value is used only when building
     * the adapter for type 118.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_RANK = 1;
    public static final int MODE_SEARCH = 2;

    private int style;

    public PaiTopicDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
        style = MODE_NORMAL;
    }

    public PaiTopicDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, int style) {
        super(context, pool, layoutManager);
        this.style = style;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
        // Types not listed here add nothing. A module whose data parses to null is skipped for 117
        // and 118.
        switch (moduleItemEntity.getType()) {
            case 117: {//话题排行
                InfoFlowTopicEntity infoFlowTopicEntity = BaseQfDelegateAdapter.getInfoFlowEntity(moduleItemEntity.getData(),
                        InfoFlowTopicEntity.class);
                if (infoFlowTopicEntity != null) {
                    // For rankings, the divider line is attached only when topicStyle is 1.
                    if (AppConfig.topicStyle == 1) {
                        adapters.add(new InfoFlowTopicRankAdapter(mContext, infoFlowTopicEntity).withLine(moduleItemEntity.getLine()));
                    } else {
                        adapters.add(new InfoFlowTopicRankAdapter(mContext, infoFlowTopicEntity));
                    }
                }
            }
            break;

            case 118: { //新话题，搜索用的话题
                InfoFlowTopicEntity infoFlowTopicEntity = BaseQfDelegateAdapter.getInfoFlowEntity(moduleItemEntity.getData(),
                        InfoFlowTopicEntity.class);
                if (infoFlowTopicEntity != null) {
                    // For new or search topics the rule is reversed: topicStyle 3 leaves out the
                    // divider line, and any other style attaches it.
                    if (AppConfig.topicStyle == 3) {
                        adapters.add(new InfoFlowNewOrSearchTopicAdapter(mContext, infoFlowTopicEntity, style));
                    } else {
                        adapters.add(new InfoFlowNewOrSearchTopicAdapter(mContext, infoFlowTopicEntity, style).withLine(moduleItemEntity.getLine()));
                    }
                }
            }
            break;

            // The header needs no parsed data and is always added with the module's line setting.
            case 1170: // 话题头部
                adapters.add(new InfoFlowTopicHeardAdapter(mContext).withLine(moduleItemEntity.getLine()));
                break;
        }
    }

    /**
     * The adapter at this position must be an InfoFlowNewOrSearchTopicAdapter. Any other adapter
     * there causes a ClassCastException, and a position outside the list causes an
     * IndexOutOfBoundsException.
     */
    public void setFollowState(int position, int isFollow) {
        InfoFlowNewOrSearchTopicAdapter adapter = (InfoFlowNewOrSearchTopicAdapter) getAdapters().get(position);
        adapter.getEntity().setIs_follow(isFollow);
        adapter.notifyDataSetChanged();
    }

    public void removeAdapter(int position) {
        removeQfAdapter(position);
    }

}
