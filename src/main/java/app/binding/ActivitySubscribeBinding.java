package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

import app.viewbinding.ViewBinding;

/**
 * Exposes the root, a content layout, three text views, a second linear layout and a toolbar.
 */
public final class InfoLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView detail;

    @NonNull
    public final LinearLayout viewLinearLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Parameter order differs from field order. References are stored without lookup or null
     * checks.
     */
    public InfoLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout content,
            @NonNull TextView subtitle,
            @NonNull TextView detail,
            @NonNull TextView title,
            @NonNull LinearLayout viewLinearLayout,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.title = subtitle;
        this.subtitle = detail;
        this.detail = title;
        this.viewLinearLayout = viewLinearLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
