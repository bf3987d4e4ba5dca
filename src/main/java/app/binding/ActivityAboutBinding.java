package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import app.viewbinding.ViewBinding;

/**
 * Holds views the caller has already found; only rootView, toolbar and title are kept as fields.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView title;

    public ToolbarLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView subtitle,
            @NonNull TextView detail,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
