/*
 * Binds the loading dialog layout, a root FrameLayout holding one LVGhost view. inflate creates
 * the tree from dialog_loading and optionally adds it to parent. It then hands the tree to bind,
 * which casts the root and finds the view by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratevex.master.view.loadingview.LVGhost;
import com.flashspeed.pro.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LVGhost loadingView;

    public DialogLoadingBinding(
            @NonNull FrameLayout rootView,
            @NonNull LVGhost loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attachment, if requested, happens through addView
        // below.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        return new DialogLoadingBinding((FrameLayout) rootView,
                Views.find(rootView, R.id.loadingView));
    }
}
