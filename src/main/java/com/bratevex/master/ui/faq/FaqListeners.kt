package com.bratevex.master.ui.faq

import android.app.Activity
import android.view.View
import app.binding.ItemFaqBinding
import com.bratevex.base.ui.BindingViewHolder

/** Toggles the row's answer; the partial rebind (with a payload) animates the arrow. */
class ExpandClickListener(
    private val item: FaqItem,
    private val adapter: FaqAdapter,
    private val holder: BindingViewHolder<ItemFaqBinding>
) : View.OnClickListener {
  override fun onClick(v: View?) {
    // The flag lives on the item, so it survives row recycling.
    item.expanded = !item.expanded
    adapter.notifyItemChanged(holder.bindingAdapterPosition, item)
  }
}

/** The toolbar's navigation button: closes the page. */
class NavigationClickListener(private val activity: Activity) : View.OnClickListener {
  /**
   * Each click closes the activity that was given at construction.
   */
  override fun onClick(v: View?) = activity.finish()
}
