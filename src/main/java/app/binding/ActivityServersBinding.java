/*
 * Binds the servers layout and exposes the tab indicator, the toolbar and the page container as
 * typed fields. inflate creates the tree from activity_servers. bind casts its root to
 * LinearLayout and resolves the three children by id before calling the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flashspeed.pro.R;
import com.google.android.material.appbar.MaterialToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The servers screen: a toolbar with the refresh menu, the Free/VIP tab indicator and the
 * ViewPager2 of the two lists, all stored as passed.
 */
public final class ActivityServersBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 vpsContainer;

    public ActivityServersBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator indicator,
            @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 vpsContainer) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.toolbar = toolbar;
        this.vpsContainer = vpsContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServersBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached here; callers place getRoot() themselves.
        return bind(inflater.inflate(R.layout.activity_servers, null, false));
    }

    @NonNull
    public static ActivityServersBinding bind(@NonNull View rootView) {
        // Lookups run in constructor order: indicator, then toolbar, then vpsContainer, each
        // searched under rootView.
        return new ActivityServersBinding((LinearLayout) rootView,
                Views.find(rootView, R.id.indicator), Views.find(rootView, R.id.toolbar),
                Views.find(rootView, R.id.vpsContainer));
    }
}
