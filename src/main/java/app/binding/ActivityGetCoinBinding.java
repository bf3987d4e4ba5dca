/*
 * Holds typed references to the Get Coin layout's three image buttons, four text views and four
 * buttons. inflate produces a detached tree from activity_get_coin. bind casts that root and
 * resolves eleven children by id, passing them to the constructor in declaration order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratevex.base.view.FitSystemConstraintLayout;
import com.flashspeed.pro.R;

/**
 * The Get Coin screen. The root is a FitSystemConstraintLayout, returned by getRoot.
 */
public final class ActivityGetCoinBinding implements ViewBinding {
  @NonNull
  public final FitSystemConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView goPremium;

  @NonNull
  public final ImageView questionButton;

  @NonNull
  public final TextView totalCoin;

  @NonNull
  public final TextView coinRate;

  @NonNull
  public final TextView getCoinTimeInfo;

  @NonNull
  public final Button addTimeButton;

  @NonNull
  public final Button dailyGetButton;

  @NonNull
  public final Button watchAdButton;

  @NonNull
  public final TextView watchAdLimitText;

  @NonNull
  public final Button watchAdLimitButton;

  /**
   * References are stored without lookup or null checks.
   */
  public ActivityGetCoinBinding(@NonNull FitSystemConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView goPremium,
      @NonNull ImageView questionButton, @NonNull TextView totalCoin, @NonNull TextView coinRate,
      @NonNull TextView getCoinTimeInfo, @NonNull Button addTimeButton,
      @NonNull Button dailyGetButton, @NonNull Button watchAdButton,
      @NonNull TextView watchAdLimitText, @NonNull Button watchAdLimitButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.goPremium = goPremium;
    this.questionButton = questionButton;
    this.totalCoin = totalCoin;
    this.coinRate = coinRate;
    this.getCoinTimeInfo = getCoinTimeInfo;
    this.addTimeButton = addTimeButton;
    this.dailyGetButton = dailyGetButton;
    this.watchAdButton = watchAdButton;
    this.watchAdLimitText = watchAdLimitText;
    this.watchAdLimitButton = watchAdLimitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned unattached, and bind then does all the id lookups on
    // that detached tree.
    return bind(inflater.inflate(R.layout.activity_get_coin, null, false));
  }

  @NonNull
  public static ActivityGetCoinBinding bind(@NonNull View rootView) {
    // Arguments follow the constructor's parameter order exactly. Several parameters share a type
    // (ImageView, TextView, Button), so swapping two ids would still compile but bind the wrong
    // views. The root cast fails unless the layout's top element is a FitSystemConstraintLayout.
    return new ActivityGetCoinBinding((FitSystemConstraintLayout) rootView,
        Views.find(rootView, R.id.closeButton), Views.find(rootView, R.id.goPremium),
        Views.find(rootView, R.id.questionButton), Views.find(rootView, R.id.totalCoin),
        Views.find(rootView, R.id.coinRate), Views.find(rootView, R.id.getCoinTimeInfo),
        Views.find(rootView, R.id.addTimeButton), Views.find(rootView, R.id.dailyGetButton),
        Views.find(rootView, R.id.watchAdButton), Views.find(rootView, R.id.watchAdLimitText),
        Views.find(rootView, R.id.watchAdLimitButton));
  }
}
