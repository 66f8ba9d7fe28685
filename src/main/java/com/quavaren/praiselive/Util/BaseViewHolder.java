/*
 * RecyclerView holder around a data binding. bind() puts any model into the layout's item
 * variable, and the optional lifecycle owner and row click listener are set up once at
 * construction.
 */
package com.quavaren.praiselive.Util;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.quavaren.praiselive.BR;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;

    public BaseViewHolder(ViewDataBinding binding,
                          LifecycleOwner lifecycleOwner,
                          final BaseItemClickListener clickListener) {
        super(binding.getRoot());

        this.binding = binding;

        if (lifecycleOwner != null) {
            binding.setLifecycleOwner(lifecycleOwner);
        }

        if (clickListener != null) {
            // The position is read at click time, not at construction, so it stays right after
            // rows move.
            binding.getRoot().setOnClickListener(v -> clickListener.onItemClick(getLayoutPosition()));
        }
    }

    public void bind(Object model) {
        binding.setVariable(BR.item, model);
        binding.executePendingBindings();
    }

    public interface BaseItemClickListener {
        void onItemClick(int position);
    }

}
