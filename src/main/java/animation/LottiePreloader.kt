package animation

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory

/** Parses a Lottie animation ahead of time; Lottie caches it for the views that show it. */
object LottiePreloader {
    fun preload(context: Context, rawRes: Int) {
        // The returned task is ignored; only the caching side effect matters here.
        LottieCompositionFactory.fromRawRes(context, rawRes)
    }
}
