package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bratevex.master.view.loadingview.LVGhost;

import app.viewbinding.ViewBinding;

/**
 * Root frame holding a single LVGhost view, stored as passed.
 */
public final class LoadingLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LVGhost loadingView;

    public LoadingLayoutBinding(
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

}
