package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratevex.master.view.FullDrawerLayout;

import app.viewbinding.ViewBinding;

/**
 * Root and drawer are both FullDrawerLayout; the content and nav bindings may be absent.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final FullDrawerLayout rootView;

  @NonNull
  public final FullDrawerLayout drawerLayout;

  /**
   * May be null, so callers must check before use.
   */
  @Nullable
  public final HomeBinding contentBinding;

  /**
   * May be null, so callers must check before use.
   */
  @Nullable
  public final HomeNavViewBinding navBinding;

  public ActivityHomeBinding(@NonNull FullDrawerLayout rootView,
      @NonNull FullDrawerLayout drawerLayout, @Nullable HomeBinding contentBinding,
      @Nullable HomeNavViewBinding navBinding) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.contentBinding = contentBinding;
    this.navBinding = navBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
