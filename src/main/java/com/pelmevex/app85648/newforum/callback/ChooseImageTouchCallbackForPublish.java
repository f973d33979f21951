/*
 * Sets up the same drag-only ItemTouchHelper behaviour for the publish screen, with two
 * differences. The last row is always pinned, whatever the item count. Non-grid layouts drag
 * horizontally instead of vertically. Accepted moves go to the ItemTouchAdapter passed to the
 * constructor, which reorders its own data.
 */
package com.pelmevex.app85648.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallbackForPublish extends ItemTouchHelper.Callback {
    /**
     * Must be non-null: onMove and onSwiped call it directly.
     */
    private ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;
    private Drawable background = null;
    private int bkcolor = Color.WHITE; // 背景

    public ChooseImageTouchCallbackForPublish(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    /**
     * 设置滑动类型标记
     *
     * @param recyclerView
     * @param viewHolder
     * @return
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        // The last row is locked at every size. With 4 items, position 3 returns 0 flags and
        // cannot be dragged; with 1 item, that single row is locked.
        if (position == recyclerView.getAdapter().getItemCount() - 1) {
            return makeMovementFlags(0, 0);
        }
        // Grids drag in four directions. Other layout managers drag only left and right, which
        // suits a horizontal list. Swiping stays off in both.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // 拖拽
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // 侧滑删除，值为0代表不能滑动删除
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();//得到拖动ViewHolder的position
        int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
        // Rejects a drag that starts on or targets the last row, so that row keeps its place. A
        // false result means ItemTouchHelper treats the step as not moved and the adapter is not
        // told.
        if (fromPosition == recyclerView.getAdapter().getItemCount() - 1) {
            return false;
        }
        if (toPosition == recyclerView.getAdapter().getItemCount() - 1) {
            return false;
        }
        // The dragged holder is passed along; returning true tells ItemTouchHelper the item has
        // moved to toPosition.
        itemTouchAdapter.onMove(fromPosition, toPosition, source);
        return true;
    }


    //重写该方法，可设置是否可以滑动
    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipe is off here as well as through the zero swipe flags.
        return false;
    }

    /**
     * 设置是否可长按拖动
     *
     * @return
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // Long press starts a drag on any row that has drag flags.
        return true;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // 侧滑时不绘制默认效果
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Drawing is skipped during a swipe, so only drag and idle states translate the row.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);

    }

    /**
     * 设置拖拽监听
     *
     * @param onDragListener
     * @return
     */
    public ChooseImageTouchCallbackForPublish setOnDragListener(OnDragListener onDragListener) {
        // Returns this so the setter can be chained.
        this.onDragListener = onDragListener;
        return this;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder deleteViewHolder, int swipeDir) {
        // 得到侧滑的viewHolder的Position
        int position = deleteViewHolder.getAdapterPosition();
        // Passes the adapter position through with no offset.
        itemTouchAdapter.onSwiped(position);
    }

    /**
     * 通过接口回调实现拖拽和滑动
     */
    public interface ItemTouchAdapter {
        /**
         * An implementation must provide all four methods, though this callback invokes only
         * onMove and onSwiped.
         */
        void onFinishDrag(int currentPosition, RecyclerView.ViewHolder currentViewHolder);

        /**
         * 数据交换
         *
         * @param fromPosition
         * @param toPosition
         * @param target
         */
        void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder target);

        void onStartDrag(int currentPosition, RecyclerView.ViewHolder currentViewHolder);

        /**
         * 侧滑删除更新 UI
         *
         * @param position
         */
        void onSwiped(int position);

    }

    /**
     * recyclerView拖拽的监听，进一步扩展
     */
    public interface OnDragListener {
        /**
         * Attached via setOnDragListener, with the same signatures as the drag methods of
         * ItemTouchAdapter.
         */
        void onStartDrag(int currentPosition, RecyclerView.ViewHolder currentViewHolder);

        void onFinishDrag(int currentPosition, RecyclerView.ViewHolder currentViewHolder);
    }
}
