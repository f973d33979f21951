/*
 * Wraps a horizontal RecyclerView, inflated from layout_set_cover into this LinearLayout, that
 * lists attachment entities. dealWithData builds a SetCoverAdapter from the attachments, the
 * current choose style and the items already selected, and passes selection changes to the given
 * listener. setCurrentStyle later switches the style on that same adapter.
 */
package com.pelmevex.app85648.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.newforum.adapter.SetCoverAdapter;
import com.pelmevex.app85648.newforum.adapter.SetCoverSpaceItemDecoration;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

public class SetCoverRecycleView extends LinearLayout {

    public Context mContext;

    private RecyclerView rv_choose_list;

    private SetCoverAdapter setCoverAdapter;

    public SetCoverRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public SetCoverRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SetCoverRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // All three constructors come here, so the list view is found however the view is created.
        this.mContext = context;
        View view = inflate(mContext, R.layout.layout_set_cover, this);
         rv_choose_list = (RecyclerView) view.findViewById(R.id.rv_choose_list);


    }

    public void dealWithData(List<CommonAttachEntity> attachEntityList, int chooseStyle, List<CommonAttachEntity> selectList,SetCoverAdapter.SelectImagesChangeListener listener) {
         setCoverAdapter = new SetCoverAdapter(attachEntityList, chooseStyle, selectList);
        setCoverAdapter.setChangeListener(listener);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        // Item spacing is added before the adapter is set. The value 7 is passed unchanged to
        // SetCoverSpaceItemDecoration together with the context.
        rv_choose_list.addItemDecoration(new SetCoverSpaceItemDecoration(mContext, 7));
        rv_choose_list.setLayoutManager(linearLayoutManager);
        rv_choose_list.setAdapter(setCoverAdapter);

    }


    public void getPreviewList() {
    }

    public  void setCurrentStyle(int style){
        // Does nothing until dealWithData has created the adapter.
        if (setCoverAdapter !=null){
            setCoverAdapter.setChooseStyle(style);
        }
    }
}
