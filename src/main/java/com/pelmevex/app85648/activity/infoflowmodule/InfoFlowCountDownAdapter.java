/*
 * Shows the count-down as a normal module row. On any bind after its end time, it asks the
 * listener to drop this adapter from the list.
 */
package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.qianfanyun.base.BaseView;

/** The count-down module; once its end time has passed it asks to be removed from the list. */
public class InfoFlowCountDownAdapter extends SimpleModuleAdapter<InfoFlowCountDownEntity> {
    private final RemoveListener mRemoveListener;

    public InfoFlowCountDownAdapter(Context context, InfoFlowCountDownEntity entity, RemoveListener removeListener) {
        super(context, entity, 2104);
        mRemoveListener = removeListener;
    }

    @Override
    public void bindData(BaseView holder, int position, int offsetTotal) {
        // The base bind runs first, so the row still shows its heading and lines until the removal
        // happens.
        super.bindData(holder, position, offsetTotal);
        // end_time is compared in seconds. An end_time of 0 or below never expires; an end_time of
        // 1000 expires once the clock reads second 1000 or later.
        if (entity.end_time > 0 && System.currentTimeMillis() / 1000 >= entity.end_time) {
            // Posting defers the removal until after the current bind, so the list is not changed
            // while the RecyclerView is binding or laying out.
            holder.itemView.post(() -> mRemoveListener.onRemove(this));
        }
    }

    public interface RemoveListener {
        void onRemove(DelegateAdapter.Adapter adapter);
    }
}
