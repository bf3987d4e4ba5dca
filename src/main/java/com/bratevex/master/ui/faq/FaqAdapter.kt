/*
 * Binds each FaqItem to a row whose question and answer come from resource ids. The item's
 * expanded flag controls both the answer's visibility and the selected state of the receive view.
 * A tap on clickView goes to an ExpandClickListener that receives the item, this adapter and the
 * holder.
 */
package com.bratevex.master.ui.faq

import android.animation.AnimatorInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseBindingAdapter
import com.bratevex.base.ui.BindingViewHolder
import com.flashspeed.pro.R
import app.binding.ItemFaqBinding

class FaqAdapter : BaseBindingAdapter<FaqItem, ItemFaqBinding>() {
  override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemFaqBinding =
      { inflater, parent, attachToParent ->
        ItemFaqBinding.inflate(inflater, parent, attachToParent)
      }

  override fun convert(holder: BindingViewHolder<ItemFaqBinding>, item: FaqItem, payloads: List<Any>) {
    with(holder.itemView.context) {
      holder.viewBinding.question.setText(item.question)
      holder.viewBinding.answer.setText(item.answer)

      // The selected state is what a state-list animator on receive reacts to.
      holder.viewBinding.receive.isSelected = item.expanded

      holder.viewBinding.answer.visibility = if (item.expanded) View.VISIBLE else View.GONE
      // A full bind has empty payloads and clears the animator, while a bind with payloads loads
      // the unfold selector, so only payload binds carry it.
      holder.viewBinding.receive.stateListAnimator = if (payloads.isEmpty()) null else AnimatorInflater.loadStateListAnimator(this, R.animator.selector_unfold)
    }

    // A listener is set on every bind, which replaces the one left over from the row's earlier
    // item when it is recycled.
    holder.viewBinding.clickView.setOnClickListener(ExpandClickListener(item, this, holder))
  }

  /**
   * Full binds go through the payload overload with an empty list, so they always take the
   * no-animator path.
   */
  override fun convert(holder: BindingViewHolder<ItemFaqBinding>, item: FaqItem) {
    convert(holder, item, emptyList())
  }
}
