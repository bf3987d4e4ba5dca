package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.viewbinding.ViewBinding;

/**
 * Root linear layout with a button and a WebView; references are stored as passed.
 */
public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final WebView webView;

    public WebViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button button,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.button = button;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
