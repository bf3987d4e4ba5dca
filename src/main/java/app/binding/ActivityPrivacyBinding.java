/*
 * Binds the privacy screen's layout and gives typed access to its web content and Agree button.
 * inflate builds a detached tree from activity_privacy, and bind casts the root and finds both
 * children by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.flashspeed.pro.R;

/**
 * Root linear layout with a WebView and the Agree button; references are stored as passed.
 */
public final class ActivityPrivacyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button agree;

    @NonNull
    public final WebView webContent;

    public ActivityPrivacyBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button agree,
            @NonNull WebView webContent) {
        this.rootView = rootView;
        this.agree = agree;
        this.webContent = webContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the result stays unattached until the caller adds getRoot() to
        // a window or container.
        return bind(inflater.inflate(R.layout.activity_privacy, null, false));
    }

    @NonNull
    public static ActivityPrivacyBinding bind(@NonNull View rootView) {
        // Arguments go in constructor order, agree before webContent.
        return new ActivityPrivacyBinding((LinearLayout) rootView,
                Views.find(rootView, R.id.agree), Views.find(rootView, R.id.webContent));
    }
}
