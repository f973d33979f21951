/*
 * Builds the list under a paid video from module items. addExtraSingleData turns heading items
 * into the private TitleAdapter and comment items into VideoCommentAdapter rows, each tied to this
 * video's numeric id. addReply inserts into moduleList and calls update(), while scrollToComment
 * only reads moduleList. The layout manager is kept so scrollToComment can scroll to an adapter
 * position. It works out that position by summing the item counts of the modules before the
 * target.
 */
package com.pelmevex.app85648.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app85648.R;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app85648.wedgit.video.VideoCommentAdapter;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * The list under a paid video: the built-in modules of its head, heading rows (type 999999) and comments (type 1200),
 * with the footer of BaseQfDelegateAdapter.
 */
public class PayContentVideoDetailAdapter extends BaseQfDelegateAdapter {
    private final VirtualLayoutManager mLayoutManager;
    private final int mVideoId;

    public PayContentVideoDetailAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager,
                                        String videoId) {
        super(context, pool, layoutManager);
        mLayoutManager = layoutManager;
        // Throws NumberFormatException when videoId is null or not a decimal integer, so no
        // adapter can be built for such an id.
        mVideoId = Integer.parseInt(videoId);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity item) {
        // Both the type and the data class must match; a 999999 item carrying other data falls
        // through to the 1200 check and so adds nothing.
        if (item.getType() == 999999 && item.getData() instanceof InfoFlowTitleModelEntity) {
            list.add(new TitleAdapter(context, (InfoFlowTitleModelEntity) item.getData()));
        } else if (item.getType() == 1200) {
            // When parseEntity yields null the comment is skipped and gets no row.
            PaiReplyEntity reply = parseEntity(item.getData(), PaiReplyEntity.class);
            if (reply != null) {
                list.add(new VideoCommentAdapter(context, reply, mVideoId));
            }
        }
    }

    public void addData(List<ModuleItemEntity> items) {
        addModuleItems(items);
    }

    public void cleanDataWithNotify() {
        clearModules();
        refreshModules(moduleList);
        notifyDataSetChanged();
    }

    public <E extends QfModuleAdapter> List<E> findAdaptersByType(Class<E> type) {
        return findModules(type);
    }

    /** A new comment goes first under the last heading (all comments), or at the end when there is none. */
    public void addReply(PaiReplyCallBackEntity.Reply reply) {
        int at = moduleList.size();
        // Scans from the end. With modules [head, Title, C1, C2] the last TitleAdapter is at index
        // 1, so the new comment goes to index 2, ahead of C1. With no TitleAdapter, at stays at
        // size and the comment is appended.
        for (int i = moduleList.size() - 1; i >= 0; i--) {
            if (moduleList.get(i) instanceof TitleAdapter) {
                at = i + 1;
                break;
            }
        }
        moduleList.add(at, new VideoCommentAdapter(context, reply.getData(), mVideoId));
        update();
    }

    /** Scrolls the list so that the first comment heading (or comment) is at the top. */
    public void scrollToComment() {
        // Adapter positions count rows, not modules: a head module of 3 items followed by a
        // TitleAdapter puts the heading at position 3. If no heading or comment exists, nothing
        // scrolls.
        int position = 0;
        for (QfModuleAdapter module : moduleList) {
            if (module instanceof TitleAdapter || module instanceof VideoCommentAdapter) {
                mLayoutManager.scrollToPositionWithOffset(position, 0);
                return;
            }
            position += module.getItemCount();
        }
    }

    private static class TitleAdapter extends QfModuleAdapter<InfoFlowTitleModelEntity, BaseView> {
        private final Context mContext;
        private final InfoFlowTitleModelEntity mTitle;

        TitleAdapter(Context context, InfoFlowTitleModelEntity title) {
            mContext = context;
            mTitle = title;
        }

        @Override
        public InfoFlowTitleModelEntity getModuleData() {
            return mTitle;
        }

        @Override
        public int getItemViewType(int position) {
            return 999999;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_video_detail_title, parent, false));
        }

        @Override
        public void bindData(BaseView holder, int position, int offsetTotal) {
            holder.setText(R.id.tv_title, mTitle.title);
        }
    }
}
