package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.flashspeed.pro.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.ViewBinding;
import app.views.AppContext;

/**
 * Binding for a server row; bind() finds its six child views under a root ConstraintLayout.
 */
public final class ServerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView selected;

    @NonNull
    public final TextView latency;

    @NonNull
    public final TextView name;

    @NonNull
    public final ShapeableImageView serverIcon;

    @NonNull
    public final TextView usage;

    public ServerItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView arrow,
            @NonNull ImageView selected,
            @NonNull TextView latency,
            @NonNull TextView name,
            @NonNull ShapeableImageView serverIcon,
            @NonNull TextView usage) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.selected = selected;
        this.latency = latency;
        this.name = name;
        this.serverIcon = serverIcon;
        this.usage = usage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks children up in field order; the first missing view stops the search and throws.
     */
    @NonNull
    public static ServerItemBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and reaches the throw, with id set to the
        // missing view.
        missingId: {
            // A null result is treated as missing. A view of another type throws
            // ClassCastException at the cast.
            ImageView arrow = (ImageView) AppContext.findChildView(rootView, R.id_2.arrow);
            if (arrow == null) {
                id = R.id_2.arrow;
                break missingId;
            }

            ImageView selected = (ImageView) AppContext.findChildView(rootView, R.id_2.isSelected);
            if (selected == null) {
                id = R.id_2.isSelected;
                break missingId;
            }

            TextView latency = (TextView) AppContext.findChildView(rootView, R.id_2.latencyText);
            if (latency == null) {
                id = R.id_2.latencyText;
                break missingId;
            }

            TextView name = (TextView) AppContext.findChildView(rootView, R.id_2.name);
            if (name == null) {
                id = R.id_2.name;
                break missingId;
            }

            ShapeableImageView serverIcon = (ShapeableImageView) AppContext.findChildView(rootView, R.id_2.serverIcon);
            if (serverIcon == null) {
                id = R.id_2.serverIcon;
                break missingId;
            }

            TextView usage = (TextView) AppContext.findChildView(rootView, R.id_2.usageText);
            if (usage == null) {
                id = R.id_2.usageText;
                break missingId;
            }

            // rootView must itself be a ConstraintLayout, or this cast throws.
            return new ServerItemBinding((ConstraintLayout) rootView, arrow, selected, latency, name, serverIcon, usage);
        }
        // Turns the id into its resource name for the message; an unknown id makes getResourceName
        // throw NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
