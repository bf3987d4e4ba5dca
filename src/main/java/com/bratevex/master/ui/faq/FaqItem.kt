package com.bratevex.master.ui.faq

import androidx.annotation.StringRes

/** One FAQ row: question and answer string ids; expanded shows the answer. */
class FaqItem(@StringRes val question: Int, @StringRes val answer: Int, var expanded: Boolean = false)
