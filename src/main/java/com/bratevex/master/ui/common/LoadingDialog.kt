/*
 * Shows a frameless full-screen dialog that starts its loading animation as soon as its view
 * binding is created and stays up until code calls dismiss.
 */
package com.bratevex.master.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import base.BaseBindingDialog
import com.flashspeed.pro.R
import app.binding.DialogLoadingBinding

class LoadingDialog : BaseBindingDialog<DialogLoadingBinding>() {

  init {
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_BrateVex_Dialog_Transparent)
    // Back presses and outside touches do not close it, so whoever shows it must dismiss it on
    // every path.
    this.isCancelable = false
  }

  override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> DialogLoadingBinding =
      { inflater, parent, attachToParent ->
        DialogLoadingBinding.inflate(inflater, parent, attachToParent)
      }

  override fun onBindingCreated(binding: DialogLoadingBinding) {
    binding.loadingView.start()
  }
}
