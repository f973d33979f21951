/*
 * Shows a paged feed of hot posts as a single sub-adapter over one growing list of post entities.
 * loadData parses each page's modules into that list, resets everything on page 1, sets the footer
 * to load more or no more, and then replaces all sub-adapters with one InfoFlowPaiHotAdapter3 over
 * the shared list. setLiked and setLikedState change entries of that same list in place and
 * redraw.
 */
package com.pelmevex.app85648.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app85648.R;
import com.qianfan.module.adapter.a_213.InfoFlowPaiHotAdapter3;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

public class Pai_Hot_DelegateAdapter extends BaseQfDelegateAdapter {

    /**
     * This is the same list instance given to InfoFlowPaiHotAdapter3, so changes made here are
     * what that adapter shows after notifyDataSetChanged.
     */
    private List<InfoFlowPaiEntity> infoFlowList;

    public Pai_Hot_DelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
        infoFlowList = new ArrayList<>();
    }

    @Override
    public boolean needCommonAdapter() {
        return false;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {

    }

    public void loadData(List<ModuleItemEntity> moduleItemEntityList, int currentPage) {

        // Page 1 starts from an empty list. Later pages append to what is already there.
        if (currentPage == 1) {//第一页
            getAdapters().clear();
            infoFlowList.clear();
        }

        // A null list leaves the footer state unchanged. An empty page sets 1105, no more, and a
        // non-empty one sets 1104, load more.
        if (moduleItemEntityList != null) {
            if (moduleItemEntityList.size() > 0) {
                setFooterState(1104);
            } else {
                setFooterState(1105);
            }
            for (ModuleItemEntity moduleItemEntity : moduleItemEntityList) {
                InfoFlowPaiEntity infoFlowPaiEntity = BaseQfDelegateAdapter.getInfoFlowEntity(moduleItemEntity.getData(),
                        InfoFlowPaiEntity.class);
                // A module whose data fails to parse is skipped, so no null entry reaches
                // findPositionById later.
                if (infoFlowPaiEntity != null) {
                    infoFlowList.add(infoFlowPaiEntity);
                }
            }

        }


        // The adapters are rebuilt on every call, not just on page 1, so exactly one hot-post
        // adapter remains, covering all accumulated posts.
        getAdapters().clear();
        getAdapters().add(new InfoFlowPaiHotAdapter3(mContext, infoFlowList));
        setFootViewBackGround(R.color.color_f2f2f2);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }


    public void setLiked(int postId, boolean isLiked) {
        //点赞
        int position = findPositionById(postId);
        if (position >= 0) {
            // The like count is parsed from its string form, so a value that is not an integer
            // throws NumberFormatException. Example: a count of 5 becomes 6 when liked and 4 when
            // unliked. A post id that is not found changes nothing.
            int dataLikeNum = Integer.parseInt("" + infoFlowList.get(position).getLike_num());
            if (isLiked) {
                infoFlowList.get(position).setIs_liked(1);
                dataLikeNum++;
            } else {
                infoFlowList.get(position).setIs_liked(0);
                dataLikeNum--;
            }
            infoFlowList.get(position).setLike_num(dataLikeNum);
            notifyDataSetChanged();
        }
    }


    /**
     * Unlike setLiked, this takes a list index directly, does not check bounds and leaves the like
     * count unchanged.
     */
    public void setLikedState(int position, int is_liked){
        infoFlowList.get(position).setIs_liked(is_liked);
        notifyDataSetChanged();
    }


    /**
     * Does a linear scan that returns the index of the first post with this id, or -1 when none
     * matches.
     */
    private int findPositionById(int postId) {
        for (int i = 0; i < infoFlowList.size(); i++) {
            if (postId == infoFlowList.get(i).getId()) {
                return i;
            }
        }
        return -1;
    }

}
