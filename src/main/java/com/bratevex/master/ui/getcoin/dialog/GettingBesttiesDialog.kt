/*
 * Shows a dialog whose ok view closes it and whose message is filled with the count given at
 * construction.
 */
package com.bratevex.master.ui.getcoin.dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseBindingDialog
import app.binding.DialogGettingBesttiesBinding
import com.flashspeed.pro.R

class GettingBesttiesDialog(private val count: Int) : BaseBindingDialog<DialogGettingBesttiesBinding>() {
    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> DialogGettingBesttiesBinding = DialogGettingBesttiesBinding::inflate

    override fun onBindingCreated(binding: DialogGettingBesttiesBinding) {
        binding.ok.setOnClickListener { dismiss() }
        val template = requireContext().getText(R.string.getting_bestties_message)
        // expandTemplate puts the count's text in place of the ^1 placeholder, so a count of 5
        // shows "5" there; getText keeps any styling from the resource.
        binding.gettingBesttiesText.text = TextUtils.expandTemplate(template, count.toString())
    }
}
