/*
 * Binds the free time introduction layout, a root LinearLayout with one button. inflate creates
 * the tree, adds it to parent only when asked, and hands the root to bind, which finds the button
 * by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flashspeed.pro.R;

public final class ActivityFreetimeIntroductionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    public ActivityFreetimeIntroductionBinding(@NonNull LinearLayout rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFreetimeIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to that
        // parent.
        View root = inflater.inflate(R.layout.activity_freetime_introduction, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFreetimeIntroductionBinding bind(@NonNull View rootView) {
        return new ActivityFreetimeIntroductionBinding((LinearLayout) rootView, Views.find(rootView, R.id.button));
    }
}
