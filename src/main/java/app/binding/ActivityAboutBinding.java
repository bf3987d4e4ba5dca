/*
 * Inflates or wraps the About layout and keeps direct references to its root LinearLayout, toolbar
 * and version TextView. inflate builds the view tree and hands it to bind, which casts the root,
 * looks up each child by id through Views.find and passes all three to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.flashspeed.pro.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The About screen: a toolbar and the version label.
 */
public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView version;

    public ActivityAboutBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView version) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.version = version;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the inflated root detached and without
        // layout params derived from a parent; the caller attaches it through getRoot.
        return bind(inflater.inflate(R.layout.activity_about, null, false));
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        return new ActivityAboutBinding((LinearLayout) rootView,
                Views.find(rootView, R.id.toolbar), Views.find(rootView, R.id.version));
    }
}
