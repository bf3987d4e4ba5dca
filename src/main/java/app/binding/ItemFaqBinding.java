/*
 * Binds one FAQ row layout and exposes its root, the click target, the question and answer texts
 * and the arrow image. inflate builds the row from item_faq and optionally adds it to parent. It
 * then hands the row to bind, which casts the root and finds the four children by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flashspeed.pro.R;

/**
 * One FAQ row: the clickable question line with its arrow, and the answer below it.
 */
public final class ItemFaqBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as a plain View, so the view found under clickView can be of any View type.
     */
    @NonNull
    public final View clickView;

    @NonNull
    public final TextView question;

    @NonNull
    public final ImageView receive;

    @NonNull
    public final TextView answer;

    public ItemFaqBinding(
            @NonNull LinearLayout rootView,
            @NonNull View clickView,
            @NonNull TextView question,
            @NonNull ImageView receive,
            @NonNull TextView answer) {
        this.rootView = rootView;
        this.clickView = clickView;
        this.question = question;
        this.receive = receive;
        this.answer = answer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the row layout params from parent; the
        // explicit addView below handles attachment.
        View root = inflater.inflate(R.layout.item_faq, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFaqBinding bind(@NonNull View rootView) {
        return new ItemFaqBinding((LinearLayout) rootView, Views.find(rootView, R.id.clickView),
                Views.find(rootView, R.id.question), Views.find(rootView, R.id.receive),
                Views.find(rootView, R.id.answer));
    }
}
