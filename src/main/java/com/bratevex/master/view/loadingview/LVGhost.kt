package com.bratevex.master.view.loadingview

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The loading dialog's busy indicator: a plain shape (its background) that turns while started.
 */
class LVGhost(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * One full turn, from 0 to 360 degrees, each second, repeated until cancelled.
     */
    private val animator = ObjectAnimator.ofFloat(this, ROTATION, 0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
    }

    fun start() = animator.start()

    /**
     * Cancelling on detach stops the endless animator once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
