/*
 * Binds the dialog layout that shows an earned amount and an OK button. inflate builds the tree
 * from dialog_getting_bestties and adds it to parent only when attachToParent is set. It then
 * passes the root to bind, which casts it to LinearLayout and finds both children by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flashspeed.pro.R;

/**
 * Root linear layout with the earned-amount text and a button, stored as passed.
 */
public final class DialogGettingBesttiesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView gettingBesttiesText;

    @NonNull
    public final Button ok;

    public DialogGettingBesttiesBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView gettingBesttiesText,
            @NonNull Button ok) {
        this.rootView = rootView;
        this.gettingBesttiesText = gettingBesttiesText;
        this.ok = ok;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGettingBesttiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater parent while passing false lets it derive the root's layout params
        // from parent without attaching the root.
        View root = inflater.inflate(R.layout.dialog_getting_bestties, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGettingBesttiesBinding bind(@NonNull View rootView) {
        return new DialogGettingBesttiesBinding((LinearLayout) rootView,
                Views.find(rootView, R.id.gettingBesttiesText), Views.find(rootView, R.id.ok));
    }
}
