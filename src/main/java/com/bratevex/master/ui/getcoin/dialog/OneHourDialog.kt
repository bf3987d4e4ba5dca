/*
 * Shows a fixed dialog whose only behaviour is closing when its ok view is tapped, with no state
 * and no constructor arguments.
 */
package com.bratevex.master.ui.getcoin.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseBindingDialog
import app.binding.DialogOneHourBinding

class OneHourDialog : BaseBindingDialog<DialogOneHourBinding>() {
    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> DialogOneHourBinding = DialogOneHourBinding::inflate

    override fun onBindingCreated(binding: DialogOneHourBinding) {
        binding.ok.setOnClickListener { dismiss() }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
