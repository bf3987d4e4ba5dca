/*
 * Binds the one hour dialog layout, whose root LinearLayout holds one OK button. inflate creates
 * the tree from dialog_one_hour, adds it to parent only on request, and passes it to bind, which
 * casts the root and finds the button by id.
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

public final class DialogOneHourBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button ok;

    public DialogOneHourBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button ok) {
        this.rootView = rootView;
        this.ok = ok;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOneHourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params to the inflated root even though the inflater does not
        // attach it.
        View root = inflater.inflate(R.layout.dialog_one_hour, parent, false);
        if (attachToParent) {
            // Dereferences parent, so it must be non-null when attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOneHourBinding bind(@NonNull View rootView) {
        return new DialogOneHourBinding((LinearLayout) rootView, Views.find(rootView, R.id.ok));
    }
}
