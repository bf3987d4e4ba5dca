/*
 * Shows a coin introduction screen whose single button always finishes the activity. The launching
 * intent's "onlyFinish" extra decides whether the button first saves in preferences that the
 * introduction was clicked and then opens GetCoinActivity.
 */
package com.bratevex.master.ui.coin_introduction

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.binding.ActivityCoinIntroductionBinding
import com.bratevex.master.ui.getcoin.GetCoinActivity
import base.BaseActivity

class CoinIntroductionActivity : BaseActivity<ActivityCoinIntroductionBinding>() {

  override val viewBindingFactory: (LayoutInflater) -> ActivityCoinIntroductionBinding =
    ActivityCoinIntroductionBinding::inflate

  private val viewModel: CoinIntroductionViewModel by viewModels()

  override fun ActivityCoinIntroductionBinding.initView() {

    button.setOnClickListener {
      with(intent) {
        // A missing extra defaults to true, so callers must pass false explicitly for the
        // preference to be set and GetCoinActivity to start.
        if (!getBooleanExtra("onlyFinish", true)) {
          viewModel.preferences.isClickCoinIntroduction = true
          startActivity(Intent(this@CoinIntroductionActivity, GetCoinActivity::class.java))
        }
      }
      finish()
    }
  }
}
