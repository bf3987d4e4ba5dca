package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.ViewBinding;

/**
 * Exposes the title, divider, detail text and an image as icon; the Barrier is not kept.
 */
public final class BarrierItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView detail;

    @NonNull
    public final ImageView icon;

    /**
     * References are stored as passed, with no lookup or null check.
     */
    public BarrierItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView title,
            @NonNull Barrier end,
            @NonNull View divider,
            @NonNull ImageView icon,
            @NonNull TextView detail,
            @NonNull ImageView start) {
        this.rootView = rootView;
        this.title = title;
        this.divider = divider;
        this.detail = detail;
        this.icon = start;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
