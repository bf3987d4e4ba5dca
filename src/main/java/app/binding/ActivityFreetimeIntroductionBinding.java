package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.ViewBinding;

/**
 * Exposes only the root layout and the button.
 */
public final class ButtonLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    /**
     * References are stored as given; nothing is looked up or null-checked here.
     */
    public ButtonLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button button,
            @NonNull ImageView logo,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
