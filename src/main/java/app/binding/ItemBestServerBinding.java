/*
 * Binds the best-server row. bind casts the given root to LinearLayout, looks up each child by id
 * through Views.find, and hands them all to the constructor. A missing child makes bind throw a
 * NullPointerException naming the id. A root of another type throws ClassCastException. Either way
 * a layout mismatch surfaces at bind time rather than when a field is first used.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.flashspeed.pro.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The best-server row included in the list header: flag, name, load, ping and the selected mark
 * inside a content layout.
 */
public final class ItemBestServerBinding implements ViewBinding {
    /**
     * getRoot returns this field, typed as the row's outer LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The inner layout that wraps the row's views.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ShapeableImageView serverIcon;

    @NonNull
    public final TextView serverName;

    @NonNull
    public final TextView usageText;

    @NonNull
    public final TextView latencyText;

    @NonNull
    public final ImageView selectedView;

    /**
     * The constructor only stores the views; the non-null rule is enforced by bind's lookups, not
     * here.
     */
    public ItemBestServerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
            @NonNull ShapeableImageView serverIcon, @NonNull TextView serverName,
            @NonNull TextView usageText, @NonNull TextView latencyText,
            @NonNull ImageView selectedView) {
        this.rootView = rootView;
        this.content = content;
        this.serverIcon = serverIcon;
        this.serverName = serverName;
        this.usageText = usageText;
        this.latencyText = latencyText;
        this.selectedView = selectedView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBestServerBinding bind(@NonNull View rootView) {
        // Java evaluates arguments left to right, so the root cast fails before any id is
        // searched. After that, the first missing child stops the bind.
        return new ItemBestServerBinding((LinearLayout) rootView,
                Views.find(rootView, R.id.content), Views.find(rootView, R.id.serverIcon),
                Views.find(rootView, R.id.serverName), Views.find(rootView, R.id.usageText),
                Views.find(rootView, R.id.latencyText), Views.find(rootView, R.id.selectedView));
    }
}
