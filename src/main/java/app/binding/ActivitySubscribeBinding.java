/*
 * Exposes the subscribe layout's views as typed fields. inflate creates a detached tree from
 * activity_subscribe. bind casts the root to LinearLayout and looks up seven children by id,
 * pairing each plan's LinearLayout container with its title TextView, and passes them to the
 * constructor.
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
 * The subscribe screen: a toolbar and the three plan rows, each with its title text.
 */
public final class ActivitySubscribeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final LinearLayout weekSub;

    @NonNull
    public final TextView subWeekTitle;

    @NonNull
    public final LinearLayout monthSub;

    @NonNull
    public final TextView subMonthTitle;

    @NonNull
    public final LinearLayout trialSub;

    @NonNull
    public final TextView subTrialTitle2;

    /**
     * Parameters alternate between container and title for each plan (week, month, trial),
     * matching both the fields and the argument order in bind.
     */
    public ActivitySubscribeBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialToolbar toolbar,
            @NonNull LinearLayout weekSub,
            @NonNull TextView subWeekTitle,
            @NonNull LinearLayout monthSub,
            @NonNull TextView subMonthTitle,
            @NonNull LinearLayout trialSub,
            @NonNull TextView subTrialTitle2) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.weekSub = weekSub;
        this.subWeekTitle = subWeekTitle;
        this.monthSub = monthSub;
        this.subMonthTitle = subMonthTitle;
        this.trialSub = trialSub;
        this.subTrialTitle2 = subTrialTitle2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and stays unattached.
        return bind(inflater.inflate(R.layout.activity_subscribe, null, false));
    }

    @NonNull
    public static ActivitySubscribeBinding bind(@NonNull View rootView) {
        // The order must match the constructor exactly. Containers and titles share types, so a
        // swapped pair such as weekSub and monthSub compiles but binds the wrong view.
        return new ActivitySubscribeBinding((LinearLayout) rootView,
                Views.find(rootView, R.id.toolbar),
                Views.find(rootView, R.id.weekSub), Views.find(rootView, R.id.subWeekTitle),
                Views.find(rootView, R.id.monthSub), Views.find(rootView, R.id.subMonthTitle),
                Views.find(rootView, R.id.trialSub), Views.find(rootView, R.id.subTrialTitle2));
    }
}
