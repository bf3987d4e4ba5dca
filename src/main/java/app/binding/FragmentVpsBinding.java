/*
 * Binds the server list fragment layout, a swipe-to-refresh container wrapping a RecyclerView.
 * inflate builds the tree from fragment_vps and optionally attaches it to parent. It then passes
 * the root to bind, which finds the list by id and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.flashspeed.pro.R;

/**
 * The root is the SwipeRefreshLayout itself, so rootView and swipeRefresh are the same view.
 */
public final class FragmentVpsBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView servers;

    public FragmentVpsBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull RecyclerView servers) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.servers = servers;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVpsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params for the root, while attachment stays under the
        // attachToParent check below.
        View root = inflater.inflate(R.layout.fragment_vps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVpsBinding bind(@NonNull View rootView) {
        // The root needs no id lookup, only this cast, which throws ClassCastException if
        // fragment_vps has a different top element.
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
        return new FragmentVpsBinding(swipeRefresh, swipeRefresh,
                Views.find(rootView, R.id.servers));
    }
}
