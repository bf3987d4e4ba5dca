package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.viewbinding.ViewBinding;

/**
 * Row layout paired with a nested ServerItemBinding.
 */
public final class ServerRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ServerItemBinding server;

    /**
     * Both references are stored as passed.
     */
    public ServerRowBinding(@NonNull LinearLayout rootView, @NonNull ServerItemBinding server) {
        this.rootView = rootView;
        this.server = server;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
