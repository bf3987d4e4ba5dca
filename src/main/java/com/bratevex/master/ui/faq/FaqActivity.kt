/*
 * Builds five fixed question and answer pairs from string resources and hands them to a FaqAdapter
 * attached to faqList, with a toolbar navigation listener set up first.
 */
package com.bratevex.master.ui.faq

import android.view.LayoutInflater
import androidx.annotation.StringRes
import base.BaseActivity
import com.flashspeed.pro.R
import app.binding.ActivityFaqBinding

class FaqActivity : BaseActivity<ActivityFaqBinding>() {

  companion object {
    const val DEFAULT_INDEX = 0
  }

  override val viewBindingFactory: (LayoutInflater) -> ActivityFaqBinding = { inflater ->
    ActivityFaqBinding.inflate(inflater, null, false)
  }

  override fun ActivityFaqBinding.initView() {
    // The navigation button closes the page.
    toolbar.setNavigationOnClickListener(NavigationClickListener(this@FaqActivity))
    // List order is display order, and each new pair needs both a question string and an answer
    // string.
    val list = listOf(
        createItem(R.string.faq_question_1, R.string.faq_answer_1),
        createItem(R.string.faq_question_2, R.string.faq_answer_2),
        createItem(R.string.faq_question_3, R.string.faq_answer_3),
        createItem(R.string.faq_question_4, R.string.faq_answer_4),
        createItem(R.string.faq_question_5, R.string.faq_answer_5)
    )
    // The items are passed in with setList before the adapter is attached to faqList.
    with(FaqAdapter()) {
      setList(list)
      faqList.adapter = this
    }
  }

  /**
   * Takes resource ids rather than text, which FaqAdapter later resolves with setText.
   */
  fun createItem(@StringRes questionRes: Int, @StringRes answerRes: Int) =
      FaqItem(questionRes, answerRes)
}
