package com.bratevex.base.ui;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import viewbinding.ViewBinding;

/**
 * View holder that keeps the generated binding so callers can reach views without lookups.
 */
public final class BindingViewHolder<T extends ViewBinding> extends BaseViewHolder {
    public final T binding;

    public BindingViewHolder(T viewBinding) {
        // The base holder must be built from the binding's root view before the binding is stored.
        super(rootOf(viewBinding));
        binding = viewBinding;
    }

    private static View rootOf(ViewBinding viewBinding) {
        View root = viewBinding.getRoot();
        return root;
    }
}
