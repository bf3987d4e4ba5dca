/*
 * Wraps the coin introduction layout, holding its root LinearLayout and its single button. inflate
 * creates a detached tree from activity_coin_introduction, and bind casts the root and finds the
 * button by id, so callers can use either a fresh inflation or an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.flashspeed.pro.R;

public final class ActivityCoinIntroductionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    public ActivityCoinIntroductionBinding(@NonNull LinearLayout rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCoinIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_coin_introduction, null, false));
    }

    @NonNull
    public static ActivityCoinIntroductionBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout; any other root type makes this cast throw
        // ClassCastException.
        return new ActivityCoinIntroductionBinding((LinearLayout) rootView, Views.find(rootView, R.id.button));
    }
}
