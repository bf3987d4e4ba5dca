package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bratevex.base.view.FitSystemConstraintLayout;
import com.google.android.material.button.MaterialButton;

import app.viewbinding.ViewBinding;

/**
 * Exposes fifteen views as fields. The root is a FitSystemConstraintLayout, returned by getRoot.
 */
public final class ActivityGetCoinBinding implements ViewBinding {
  @NonNull
  public final FitSystemConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView footerText;

  /**
   * Argument order differs from field order, so callers must pass views in the order declared
   * here. References are stored without lookup or null checks.
   */
  public ActivityGetCoinBinding(@NonNull FitSystemConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView description, @NonNull FrameLayout frame, @NonNull ImageButton closeButton,
      @NonNull TextView titleText, @NonNull Button cancelButton, @NonNull LinearLayout content,
      @NonNull TextView cancelTitle, @NonNull TextView hintText, @NonNull Button confirmButton,
      @NonNull ImageView logo, @NonNull ImageView coinIcon, @NonNull View divider,
      @NonNull FrameLayout contentFrame, @NonNull TextView rewardText,
      @NonNull MaterialButton primaryButton, @NonNull LinearLayout footLayout,
      @NonNull MaterialButton secondaryButton, @NonNull LinearLayout footer,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.button = button;
    this.frame = frame;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.hintText = hintText;
    this.confirmButton = confirmButton;
    this.coinIcon = coinIcon;
    this.divider = divider;
    this.contentFrame = contentFrame;
    this.rewardText = rewardText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
