/*
 * Shows the splash screen, or opens the privacy screen first if the user has not agreed to it yet.
 * Otherwise it preloads ads and plays a looping animation while `startAd` loads and shows a start
 * ad. It then opens home and finishes. `loadAd` keeps requesting until a task arrives or time runs
 * out. `startAd` suspends until the shown ad is dismissed or nothing was shown.
 */
package com.bratevex.master.ui.splash

import adconfig.AdTypes
import adcore.AdRequest
import adloader.AdLoader
import android.annotation.SuppressLint
import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import base.BaseActivity
import com.bratevex.ad.bean.AdLoadTask
import app.binding.ActivitySplashBinding
import com.bratevex.master.ext.playAnimationFrame
import com.bratevex.master.ui.home.HomeActivity
import com.bratevex.master.ui.privacy.PrivacyActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import app.storage.AppConfig
import app.storage.CacheStore

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    lateinit var preferences: CacheStore

    override val viewBindingFactory = ActivitySplashBinding::inflate

    override fun ActivitySplashBinding.initView() {
        // Without privacy consent only PrivacyActivity is started: no ads load and home is not
        // opened from here.
        if (!preferences.isAgreePrivacy) {
            startActivity(Intent(this@SplashActivity, PrivacyActivity::class.java))
        } else {
            AdLoader.load(AdRequest(this@SplashActivity, listOf("Start", "Connect", "Banner"), null, true))
            lifecycleScope.launchWhenCreated {
                val adJob = startAd()
                launch {
                    lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                        lottie.run {
                            yield()
                            // Frames 0–60 play once as an intro, then 60–180 repeat; the
                            // `isActive` check lets cancellation of `lifecycleScope` on destroy
                            // end the loop.
                            playAnimationFrame(0, 60)
                            yield()
                            while (true) {
                                playAnimationFrame(60, 180)
                                if (!isActive) break
                                yield()
                            }
                        }
                    }
                }
                val time = System.currentTimeMillis()
                adJob.join()
                // Keep the splash screen visible for at least two seconds
                val offsetTime = System.currentTimeMillis() - time
                // The delay is measured from just before the join: an ad job taking 700 ms adds
                // 1300 ms, while one taking 3 s adds nothing.
                if (offsetTime < 2000) delay(2000 - offsetTime)
                // The extra defaults to true, so home opens unless the caller passes false, in
                // which case the splash just closes.
                if (intent.getBooleanExtra("cool_in", true)) {
                    startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
                }
                finish()
            }
        }
    }

    /**
     * Back presses are ignored while the splash runs.
     */
    override fun onBackPressed() {}

    private fun startAd(): Job = lifecycleScope.launchWhenCreated {
        // For premium users the job ends at once, so `initView` only waits out its two-second
        // minimum.
        if (preferences.isPremium) return@launchWhenCreated
        val time = SystemClock.elapsedRealtime()
        // A null config gives 5 s and values are clamped to 5..60: 90 becomes 60 s, 2 becomes 5 s.
        val timeoutSeconds = (AppConfig.timeoutSeconds ?: 5).coerceIn(5, 60).toDuration(DurationUnit.SECONDS)
        val task = loadAd(timeoutSeconds)
        val offsetTime = SystemClock.elapsedRealtime() - time
        // Loading is padded to at least one second before any ad is shown.
        if (offsetTime < 1000) delay(1000 - offsetTime)
        // The deferred is completed either by the dismiss callback or by the not-shown branch, and
        // `await` suspends until then.
        val completableJob = CompletableDeferred<Boolean>(coroutineContext.job)
        val isShow = task?.takeResult()?.show(this@SplashActivity) {
            lifecycle = this@SplashActivity.lifecycle
            onDismiss = { completableJob.complete(true) }
        } ?: false
        if (!isShow) {
            completableJob.complete(false)
        } else {
            Firebase.analytics.logEvent("Start_display", null)
        }
        completableJob.await()
    }

    // Retries loading until an ad is available or the timeout expires
    private suspend fun loadAd(maxWait: Duration): AdLoadTask? = withTimeoutOrNull(maxWait) {
        var task: AdLoadTask?
        while (true) {
            // Each attempt requests only the listed types and waits up to `maxWait`; a null result
            // retries until the outer timeout yields null.
            task = AdLoader.load(AdRequest(this@SplashActivity, listOf("Start"), null, true))
                .withTypes(*AdTypes.mainTypes, "open", *AdTypes.largeTypes)
                .await(maxWait)
            if (task != null) break
            yield()
        }
        task
    }

    private companion object {

        const val DEFAULT_INDEX = 0

    }

}
