/*
 * Suspends the calling coroutine while a Lottie view plays one frame range at the given speed, and
 * resumes it when the animation ends.
 */
package com.bratevex.master.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun LottieAnimationView.playAnimationFrame(startFrame: Int, endFrame: Int, speed: Float = 1f) = suspendCancellableCoroutine<Unit> { continuation ->
    setMinAndMaxFrame(startFrame, endFrame)
    this.speed = speed
    val listener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // The listener removes itself, so later plays of this view do not try to resume a
            // continuation that has already finished.
            removeAnimatorListener(this)
            continuation.resume(Unit)
        }
    }
    addAnimatorListener(listener)
    // 协程取消时安全处理
    continuation.invokeOnCancellation {
        // The listener is removed before cancelAnimation, so any end event that cancelling raises
        // cannot resume the cancelled continuation.
        removeAnimatorListener(listener)
        cancelAnimation() // 停止动画
    }
    playAnimation()
}
