package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.viewbinding.ViewBinding;

/**
 * Root linear layout with a label and a button, stored as passed.
 */
public final class TextButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final Button button;

    /**
     * No lookup or runtime null check is done here.
     */
    public TextButtonBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView label,
            @NonNull Button button) {
        this.rootView = rootView;
        this.label = label;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
