/*
 * Waits for one button tap, then shows LoadingDialog while viewModel.coinManager.userAction(1)
 * runs. It sets RESULT_OK only when that call succeeds, and then dismisses the dialog and
 * finishes. Taps go through an actor in lifecycleScope, so the work stops when the lifecycle ends.
 */
package com.bratevex.master.ui.freetime_introduction

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bratevex.master.ui.common.LoadingDialog
import app.binding.ActivityFreetimeIntroductionBinding
import base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.actor

class FreeTimeIntroductionActivity : BaseActivity<ActivityFreetimeIntroductionBinding>() {

  private val viewModel by viewModels<FreeTimeIntroductionViewModel>()

  override val viewBindingFactory: (LayoutInflater) -> ActivityFreetimeIntroductionBinding = { inflater ->
    ActivityFreetimeIntroductionBinding.inflate(inflater, null, false)
  }

  override fun ActivityFreetimeIntroductionBinding.initView() {
    // Clicks are handed to an actor so they are processed one at a time on the main thread
    val clickActor = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
      // Every received click ends in finish(), so the loop body in practice runs once.
      for (view in channel) {
        val dialog = LoadingDialog().apply {
          this.show(supportFragmentManager, "LoadingDialog")
        }
        // The call suspends, and the dialog stays visible until it returns.
        val result = viewModel.coinManager.userAction(1)
        // On failure no result is set, so the caller gets the default RESULT_CANCELED.
        if (result.isSuccess) {
          setResult(Activity.RESULT_OK)
        }
        dialog.dismiss()
        finish()
      }
    }
    // The actor uses default rendezvous capacity, so trySend fails while a click is being handled
    // and extra taps are dropped.
    button.setOnClickListener { clickActor.trySend(it) }
  }
}
