package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/**
 * The bindings' one lookup: a required view missing from the layout throws, naming its id.
 */
final class Views {
    private Views() {
    }

    @NonNull
    static <T extends View> T find(@NonNull View rootView, int id) {
        // Only children of rootView are searched, never rootView itself.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message carries the full resource name.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
