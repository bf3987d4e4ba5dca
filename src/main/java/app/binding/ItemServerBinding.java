package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Row binding for one server (layout item_server): flag, name, load, ping and the selected mark.
 * ServersAdapter looks the views up itself and passes them in this order.
 */
public final class ItemServerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView isSelected;

    @NonNull
    public final TextView latencyText;

    @NonNull
    public final TextView name;

    @NonNull
    public final ShapeableImageView serverIcon;

    @NonNull
    public final TextView usageText;

    /**
     * References are stored without lookup.
     */
    public ItemServerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView isSelected,
            @NonNull TextView latencyText,
            @NonNull TextView name,
            @NonNull ShapeableImageView serverIcon,
            @NonNull TextView usageText) {
        // Nothing checks that these views sit under rootView. latencyText, name and usageText are
        // all TextViews, so the caller's argument order alone decides which text goes where.
        this.rootView = rootView;
        this.isSelected = isSelected;
        this.latencyText = latencyText;
        this.name = name;
        this.serverIcon = serverIcon;
        this.usageText = usageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is kept as passed; no layout is inflated or searched here.
        return rootView;
    }

}
