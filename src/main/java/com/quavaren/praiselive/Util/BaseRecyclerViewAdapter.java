package com.quavaren.praiselive.Util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter whose rows are data-binding layouts. The layout id is the view type, each row is bound
 * to its item as the variable "item", and only clickable view types pass clicks to onItemClick.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BaseViewHolder(binding, getLifecycleOwner(), isViewTypeClickable(viewType) ? this::onItemClick : null);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(getItemForPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutIdForPosition(position);
    }

    protected abstract LifecycleOwner getLifecycleOwner();

    protected abstract Object getItemForPosition(int position);

    protected abstract int getLayoutIdForPosition(int position);

    protected abstract boolean isViewTypeClickable(int viewType);

    public void onItemClick(int position) {
    }
}
