/*
 * Binds the best server header layout and nests the binding of the included row. bind casts the
 * root to LinearLayout, finds the included row by id and passes that view to
 * ItemBestServerBinding.bind. The row's own children are therefore resolved by that class rather
 * than here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flashspeed.pro.R;

/**
 * The list header: a row layout with the included best-server row.
 */
public final class LayoutBestServerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ItemBestServerBinding bestServer;

    public LayoutBestServerBinding(@NonNull LinearLayout rootView,
            @NonNull ItemBestServerBinding bestServer) {
        this.rootView = rootView;
        this.bestServer = bestServer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBestServerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives the root layout params without attaching it; attachment happens below only
        // on request.
        View root = inflater.inflate(R.layout.layout_best_server, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBestServerBinding bind(@NonNull View rootView) {
        return new LayoutBestServerBinding((LinearLayout) rootView,
                ItemBestServerBinding.bind(Views.find(rootView, R.id.bestServer)));
    }
}
