/*
 * Wraps a ViewBinding in a BaseViewHolder, passing the binding's root as the item view and keeping
 * the binding public for callers.
 */
package com.bratevex.base.ui;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class BindingViewHolder<T extends ViewBinding> extends BaseViewHolder {
    public final T viewBinding;

    public BindingViewHolder(T viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }
}
