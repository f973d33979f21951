/*
 * Enables long-press drag reordering of post items, with the row at position 0 pinned in place.
 * getMovementFlags and onMove both refuse position 0, so it can neither be dragged nor be a drop
 * target. Every other move is handed to the ItemTouchAdapter. Swipe positions are shifted down by
 * one before they are reported.
 */
package com.pelmevex.app85648.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.List;

public class PostItemTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Must be non-null; onMove and onSwiped call it without a check.
     */
    private ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;
    private Drawable background = null;
    private int bkcolor = Color.WHITE; // 背景
    private List<ForumItemEntity> list;

    public PostItemTouchCallback(ItemTouchAdapter itemTouchAdapter, List<ForumItemEntity> list) {
        this.itemTouchAdapter = itemTouchAdapter;
        this.list = list;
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
        // Position 0 gets no flags and cannot be picked up; every position from 1 up is draggable.
        int position = viewHolder.getAdapterPosition();
        if (position == 0) {
            return makeMovementFlags(0, 0);
        }
        // Grids drag in four directions, other layouts only vertically, and swiping stays off.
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
        // Rejecting position 0 as either source or target keeps that row first. With from 2 and to
        // 0, false is returned and the adapter is never called.
        if (fromPosition == 0) {
            return false;
        }
        if (toPosition == 0) {
            return false;
        }
        // Positions are passed unshifted here, unlike onSwiped; from 3 to 1 reaches the adapter as
        // 3 and 1.
        itemTouchAdapter.onMove(fromPosition, toPosition, source);
        return true;
    }


    //重写该方法，可设置是否可以滑动
    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipe stays off here and through the zero swipe flags.
        return false;
    }

    /**
     * 设置是否可长按拖动
     *
     * @return
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // A long press starts the drag for any row from position 1 up.
        return true;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Unlike the image callbacks, the default drawing is always applied, including in the
        // swipe state.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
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
    public PostItemTouchCallback setOnDragListener(OnDragListener onDragListener) {
        // Returns this for chaining.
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
        // Subtracts one from the adapter position, so adapter position 3 reaches the adapter as 2,
        // and position 1 as 0.
        itemTouchAdapter.onSwiped(position-1);
    }

    /**
     * 通过接口回调实现拖拽和滑动
     */
    public interface ItemTouchAdapter {
        /**
         * Implementations must supply all four methods; this callback calls onMove and onSwiped.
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
         * Set through setOnDragListener, with the same signatures as the drag methods of
         * ItemTouchAdapter.
         */
        void onStartDrag(int currentPosition, RecyclerView.ViewHolder currentViewHolder);

        void onFinishDrag(int currentPosition, RecyclerView.ViewHolder currentViewHolder);
    }
}
