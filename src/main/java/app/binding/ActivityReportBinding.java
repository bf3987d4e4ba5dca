package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

import app.viewbinding.ViewBinding;

/**
 * The root is the ScrollView itself; the fields expose the inner content, texts, toolbar, section
 * and footer.
 */
public final class ScrollDetailBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView detail;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout section;

  @NonNull
  public final LinearLayout footer;

  /**
   * Stores references only; nothing here looks views up or checks them for null.
   */
  public ScrollDetailBinding(@NonNull ScrollView rootView, @NonNull ImageView logo,
      @NonNull LinearLayout cardHeader, @NonNull LinearLayout content, @NonNull TextView title,
      @NonNull TextView description, @NonNull TextView subtitle, @NonNull TextView detail,
      @NonNull MaterialToolbar toolbar, @NonNull LinearLayout section,
      @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
    this.toolbar = toolbar;
    this.section = section;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
