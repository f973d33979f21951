/*
 * Binds each hot-video card: like count, text, cover image and a click listener. The card whose
 * item is last in the list is drawn as a "more" entry: the more layout and the overlay are shown,
 * and the like count and text are hidden. The adapter keeps the parent InfoFlowHotVideoAdapter and
 * an index so that ItemClickListener can reach the module link and report clicks.
 */
package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import com.qianfanyun.base.util.ImageLoader;
import lib.common.util.TextUtil;

import java.util.List;

public class ItemAdapter extends BaseQuickAdapter<InfoFlowHotVideoEntity.ItemsBean, BaseViewHolder> {
    InfoFlowHotVideoAdapter hotVideoAdapter;
    /**
     * Holds the listSize passed from InfoFlowHotVideoAdapter.bindData. In this code it is read
     * only when ItemClickListener reports a click.
     */
    int index;
    public ItemAdapter(InfoFlowHotVideoAdapter hotVideoAdapter,int layoutResId, List<InfoFlowHotVideoEntity.ItemsBean> data,int index) {
        super(layoutResId, data);
        this.hotVideoAdapter=hotVideoAdapter;
        this.index=index;
    }

    List<InfoFlowHotVideoEntity.ItemsBean> getItemList() {
        return data;
    }

    Context getItemContext() {
        return context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, InfoFlowHotVideoEntity.ItemsBean item) {
        helper.setText(R.id.rv_dian_zan, "" + item.like_num);
        helper.setText(R.id.content, item.content);
        // An empty cover hides the image view. Otherwise the view is made visible again, because a
        // reused card may have been hidden for an earlier item.
        if (TextUtil.isEmpty(item.cover)){
            helper.getView(R.id.simpleDraweeView).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.simpleDraweeView).setVisibility(View.VISIBLE);
            ImageLoader.load((SimpleDraweeView) helper.getView(R.id.simpleDraweeView), "" + item.cover);
        }

        // indexOf finds the first equal element. With 5 items, the one at position 4 becomes the
        // more entry. Both branches set every view involved, so a reused card never keeps the
        // other style.
        helper.getConvertView().setOnClickListener(new ItemClickListener(this,item));
        //判断item 下标如果是最后一个item
        if (data.indexOf(item) == data.size()-1) {
            //显示更多
            helper.setVisible(R.id.rl_more, true);
            //隐藏布局 点赞
            helper.setVisible(R.id.rv_dian_zan, false);
            helper.setVisible(R.id.content, false);
            helper.getView(R.id.v_zhe_zhao).setVisibility(View.VISIBLE);

        } else {
            //隐藏更多
            helper.setVisible(R.id.rl_more, false);
            //显示点赞布局
            helper.setVisible(R.id.rv_dian_zan, true);
            helper.setVisible(R.id.content, true);
            helper.getView(R.id.v_zhe_zhao).setVisibility(View.GONE);
        }
    }
}
