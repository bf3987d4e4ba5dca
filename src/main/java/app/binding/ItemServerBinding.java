package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.ViewBinding;

/**
 * Row binding exposing an icon, a name, two text views and a ShapeableImageView.
 */
public final class ShapeImageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView latency;

    @NonNull
    public final ShapeableImageView serverIcon;

    @NonNull
    public final TextView usage;

    /**
     * Parameter names and field names do not match one for one. References are stored without
     * lookup.
     */
    public ShapeImageItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView name,
            @NonNull TextView usage,
            @NonNull ShapeableImageView serverIcon,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.latency = usage;
        this.serverIcon = serverIcon;
        this.usage = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
