/*
 * Gives typed access to the FAQ screen's views. inflate builds the tree from activity_faq and adds
 * it to a parent only on request, then bind casts the root and looks up the list and toolbar by id
 * before constructing the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flashspeed.pro.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Root layout holding a toolbar and the FAQ list; getRoot returns rootView.
 */
public final class ActivityFaqBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView faqList;

    @NonNull
    public final MaterialToolbar toolbar;

    public ActivityFaqBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView faqList,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.faqList = faqList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from
        // parent, while attachment is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_faq, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaqBinding bind(@NonNull View rootView) {
        return new ActivityFaqBinding((LinearLayout) rootView,
                Views.find(rootView, R.id.faqList), Views.find(rootView, R.id.toolbar));
    }
}
