/*
 * Drives long-press drag reordering of a RecyclerView through ItemTouchHelper, with swiping turned
 * off. getMovementFlags decides which rows may be picked up. onMove checks each step of a drag and
 * either vetoes it or forwards it to the ItemTouchAdapter given to the constructor, which does the
 * actual data exchange. The last row stays pinned while the adapter holds fewer than 9 items.
 */
package com.pelmevex.app85648.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Receives moves and swipe positions; onMove and onSwiped call it without a null check, so the
     * constructor argument must be non-null.
     */
    private ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;
    private Drawable background = null;
    private int bkcolor = Color.WHITE; // 背景

    public ChooseImageTouchCallback(ItemTouchAdapter itemTouchAdapter) {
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
        // The last row gets no flags only while the count is under 9. With 5 items, position 4
        // returns 0 and cannot be picked up; with 9 items, position 8 is draggable like any other.
        int position = viewHolder.getAdapterPosition();
        if (position == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return makeMovementFlags(0, 0);
        }
        // Grids allow dragging in all four directions, and any other layout manager allows only
        // vertical dragging; swipe flags stay 0 either way.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // 拖拽
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // 侧滑删除，值为0代表不能滑动删除
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();//得到拖动ViewHolder的position
        int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
        // The dragged row and the drop target both face the same pinned-last-row rule as
        // getMovementFlags, so nothing can be dropped onto that slot. Returning false tells
        // ItemTouchHelper the move did not happen, and the adapter is not called.
        if (fromPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return false;
        }
        if (toPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return false;
        }
        // The dragged holder (source) is passed as the third argument. Returning true afterwards
        // tells ItemTouchHelper the item now sits at toPosition, so the adapter's data must
        // already match.
        itemTouchAdapter.onMove(fromPosition, toPosition, source);
        return true;
    }


    //重写该方法，可设置是否可以滑动
    @Override
    public boolean isItemViewSwipeEnabled() {
        // Together with the zero swipe flags, rows can only be dragged, never swiped.
        return false;
    }

    /**
     * 设置是否可长按拖动
     *
     * @return
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // A long press on any row whose movement flags include a drag direction starts the drag.
        return true;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // 侧滑时不绘制默认效果
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Skipping super during a swipe leaves the row untranslated by dX; drag and idle
            // states still get the default drawing.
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
    public ChooseImageTouchCallback setOnDragListener(OnDragListener onDragListener) {
        // Returns this so the call can be chained onto the constructor.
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
        // Forwards the adapter position unchanged to the adapter.
        itemTouchAdapter.onSwiped(position);
    }

    /**
     * 通过接口回调实现拖拽和滑动
     */
    public interface ItemTouchAdapter {
        /**
         * Of these four methods, this callback itself calls onMove and onSwiped; an implementation
         * must still provide all four.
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
         * Held through setOnDragListener; its two methods take the same arguments as the matching
         * ones in ItemTouchAdapter.
         */
        void onStartDrag(int currentPosition, RecyclerView.ViewHolder currentViewHolder);

        void onFinishDrag(int currentPosition, RecyclerView.ViewHolder currentViewHolder);
    }
}
