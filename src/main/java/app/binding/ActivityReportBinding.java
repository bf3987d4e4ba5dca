/*
 * Collects the report layout's views behind typed fields. inflate creates the tree from
 * activity_report without a parent. bind then casts the root to LinearLayout and looks up the six
 * children by id, passing them to the constructor in the same order as the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.flashspeed.pro.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The report screen: toolbar, the server's country, name and IP, the row of five stars and the
 * ad container.
 */
public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView alias;

  @NonNull
  public final TextView ip;

  /**
   * The stars are its children, in order; they have no ids of their own.
   */
  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final FrameLayout adLayout;

  public ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull TextView country, @NonNull TextView alias, @NonNull TextView ip,
      @NonNull LinearLayout starLayout, @NonNull FrameLayout adLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.country = country;
    this.alias = alias;
    this.ip = ip;
    this.starLayout = starLayout;
    this.adLayout = adLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false leave the root detached, with no layout params derived
    // from a parent.
    return bind(inflater.inflate(R.layout.activity_report, null, false));
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // country, alias and ip are all TextViews, so only their argument order ties each id to the
    // right field; a swap would compile without error.
    return new ActivityReportBinding((LinearLayout) rootView, Views.find(rootView, R.id.toolbar),
        Views.find(rootView, R.id.country), Views.find(rootView, R.id.alias),
        Views.find(rootView, R.id.ip), Views.find(rootView, R.id.starLayout),
        Views.find(rootView, R.id.adLayout));
  }
}
