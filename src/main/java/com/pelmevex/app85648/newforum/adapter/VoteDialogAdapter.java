/*
 * Selection-dialog rows on BaseQuickAdapter. convert shows each item's title and a check image
 * while isSelect is set, and a tap flips isSelect on the item itself; getSelectedItems gathers the
 * selected items in list order. The selection lives on the items, not in the adapter.
 */
package com.pelmevex.app85648.newforum.adapter;

import androidx.annotation.NonNull;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.newforum.entity.ItemSelectEntity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/** Rows of a selection dialog; tapping a row picks or unpicks it. */
public class VoteDialogAdapter extends BaseQuickAdapter<ItemSelectEntity, BaseView> {

    public VoteDialogAdapter(int layoutResId, List<ItemSelectEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseView helper, ItemSelectEntity item) {
        helper.setText(R.id.iv_name, item.title);
        helper.setVisible(R.id.iv_select, item.isSelect);
        helper.itemView.setOnClickListener(v -> {
            // No limit on picks: any number of rows may be selected at once, and the flag changes
            // on the shared entity.
            item.isSelect = !item.isSelect;
            notifyDataSetChanged();
        });
    }

    public List<ItemSelectEntity> getSelectedItems() {
        List<ItemSelectEntity> selected = new ArrayList<>();
        // Walks the base adapter's data in order; with nothing selected the result is an empty
        // list.
        for (ItemSelectEntity item : mData) {
            if (item.isSelect) {
                selected.add(item);
            }
        }
        return selected;
    }
}
