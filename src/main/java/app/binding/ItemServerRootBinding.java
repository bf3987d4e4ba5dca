package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flashspeed.pro.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for a server group row; bind() finds its child views under the root, which is also the
 * row's container.
 */
public final class ItemServerRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView latencyText;

    @NonNull
    public final TextView name;

    @NonNull
    public final ShapeableImageView serverIcon;

    @NonNull
    public final TextView usageText;

    /**
     * rootView and container are both ConstraintLayouts and latencyText, name and usageText are
     * all TextViews, so a swapped argument compiles but binds the wrong view.
     */
    public ItemServerRootBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull ImageView arrow,
            @NonNull TextView latencyText,
            @NonNull TextView name,
            @NonNull ShapeableImageView serverIcon,
            @NonNull TextView usageText) {
        this.rootView = rootView;
        this.container = container;
        this.arrow = arrow;
        this.latencyText = latencyText;
        this.name = name;
        this.serverIcon = serverIcon;
        this.usageText = usageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks children up in field order; the first missing view throws, naming its id. rootView
     * must itself be a ConstraintLayout, or the cast throws.
     */
    @NonNull
    public static ItemServerRootBinding bind(@NonNull View rootView) {
        // The root is cast rather than found, because the lookup only searches below the root.
        // container is therefore the same object as rootView.
        ConstraintLayout container = (ConstraintLayout) rootView;
        return new ItemServerRootBinding(container, container, Views.find(rootView, R.id.arrow),
                Views.find(rootView, R.id.latencyText), Views.find(rootView, R.id.name),
                Views.find(rootView, R.id.serverIcon), Views.find(rootView, R.id.usageText));
    }
}
