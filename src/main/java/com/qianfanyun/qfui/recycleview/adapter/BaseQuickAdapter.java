/*
 * Adapts a list to rows inflated from one layout, with convert filling each row from its item. The
 * holder class is found by reflection on the subclass's generic superclass and built through its
 * View constructor. mData and data point to the same list, so edits to what getData returns are
 * what the rows show. The context fields are filled only once a holder is first created.
 */
package com.qianfanyun.qfui.recycleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one row layout: each row is inflated from layoutResId into a holder of the
 * subclass's holder type K and filled by convert.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private final int mLayoutResId;
    protected List<T> mData;
    public Context mContext;
    /** The same list and context under the names other adapters read. */
    protected List<T> data;
    public Context context;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        // A null list becomes a new empty one; a given list is kept as the same object, so the
        // caller's later changes show after a notify.
        mData = data == null ? new ArrayList<>() : data;
        this.data = mData;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public abstract void convert(@NonNull K helper, T item);

    public List<T> getData() {
        return mData;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        context = mContext;
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        return createHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** Builds the holder class named by the subclass's type arguments (BaseViewHolder if none). */
    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        Class<?> holderClass = BaseViewHolder.class;
        // Walks up from the concrete class and stops at the first superclass that has type
        // arguments. For example, for class A extends BaseQuickAdapter<Item, MyHolder>, MyHolder
        // is picked.
        for (Class<?> c = getClass(); c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // Of the arguments, the last BaseViewHolder subclass wins. A type variable is
                    // not a Class and is skipped, which leaves BaseViewHolder.
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        holderClass = (Class<?>) arg;
                    }
                }
                break;
            }
        }
        try {
            // Needs a public constructor taking one View; if it is missing or throws, the result
            // is an IllegalStateException naming the class.
            return (K) holderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
    }
}
