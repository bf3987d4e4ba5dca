/*
 * Shows the about screen, where the toolbar's navigation button closes the activity and the
 * installed app's version name fills the version text.
 */
package com.bratevex.master.ui.about

import android.view.LayoutInflater
import base.BaseActivity
import app.binding.ActivityAboutBinding
import com.flashspeed.pro.R

class AboutActivity : BaseActivity<ActivityAboutBinding>() {
  override val viewBindingFactory: (LayoutInflater) -> ActivityAboutBinding = ActivityAboutBinding::inflate
  override fun ActivityAboutBinding.initView() {
    toolbar.setNavigationOnClickListener { finish() }

    // Flags 0 asks for basic package info only, and the deprecation warning on this overload is
    // suppressed.
    @Suppress("DEPRECATION")
    val versionName: String =
      packageManager.getPackageInfo(packageName, 0).versionName
    version.text = getString(R.string.version_s, versionName)
  }
}
