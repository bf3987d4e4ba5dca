/*
 * Shows the privacy page that ships inside the app in a WebView and sets up the agree button. The
 * asset loader serves https requests under example.com/assets/ from the app's packaged assets. The
 * nested client passes every request the WebView makes to that loader, so the page loads from an
 * https origin without any network fetch.
 */
package com.bratevex.master.ui.privacy

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat
import base.BaseActivity
import clicks.AgreeClickListener
import app.binding.ActivityPrivacyBinding
import javax.inject.Inject
import app.storage.CacheStore

class PrivacyActivity : BaseActivity<ActivityPrivacyBinding>() {

    @Inject
    lateinit var preferences: CacheStore

    override val viewBindingFactory = ActivityPrivacyBinding::inflate

    override fun ActivityPrivacyBinding.initView() {
        val interceptor = WebViewAssetLoader.Builder()
            .setDomain("example.com")
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(this@PrivacyActivity))
            .build()

        run {
            webContent.settings.textZoom = 90
            webContent.settings.javaScriptEnabled = true
            // The client is set before loadUrl so that the first request is already intercepted.
            webContent.webViewClient = PrivacyWebViewClient(interceptor)
            webContent.loadUrl("https://example.com/assets/privacy/Bratevex.html")
            agree.setOnClickListener(AgreeClickListener(this@PrivacyActivity, 1))
        }
    }

    class PrivacyWebViewClient(val interceptor: WebViewAssetLoader) : WebViewClientCompat() {

        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            // The loader returns null for URLs outside its domain and path, and the WebView then
            // loads those normally.
            return interceptor.shouldInterceptRequest(request.url)
        }

        /**
         * This is the older string-URL overload, which gets the same mapping.
         */
        @Suppress("DEPRECATION")
        override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
            return interceptor.shouldInterceptRequest(Uri.parse(url))
        }
    }
}
