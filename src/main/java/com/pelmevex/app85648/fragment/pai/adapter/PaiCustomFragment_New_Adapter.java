/*
 * Fills a RecyclerView with a fixed number of rows, each inflated from a view-binding layout and
 * labelled by a formatted string resource holding its one-based row number. The view holder keeps
 * the binding, so binding a row only sets its text and looks up no views.
 */
package com.pelmevex.app85648.fragment.pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.databinding.ItemPaiCustomFragmentNewAdapterBinding;

/** The fixed list of PaiCustomFragment_New: ROWS numbered rows, one text each. */
public class PaiCustomFragment_New_Adapter extends RecyclerView.Adapter<PaiCustomFragment_New_Adapter.ViewHolder> {
    static final int ROWS = 20;

    private final Context mContext;

    public PaiCustomFragment_New_Adapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToParent false applies the item root's layout
        // params, while RecyclerView adds the view itself.
        return new ViewHolder(ItemPaiCustomFragmentNewAdapterBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions start at 0, so position 4 is shown through the pai_custom_row format as row 5.
        holder.binding.text.setText(mContext.getString(R.string.pai_custom_row, position + 1));
    }

    @Override
    public int getItemCount() {
        return ROWS;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemPaiCustomFragmentNewAdapterBinding binding;

        ViewHolder(ItemPaiCustomFragmentNewAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
