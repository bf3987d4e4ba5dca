/*
 * Declares what the activity component must provide. The interfaces it implements cover view-model
 * factories, the fragment component builder, and the servers and subscribe screens. One abstract
 * inject method per activity class is left to the concrete component. inject(Activity) dispatches
 * by runtime type to those methods, so a base activity can inject any of the seven listed
 * activities without knowing its class.
 */
package app.di;

import android.app.Activity;

import app.subscribe.SubscribeActivityInjector;

import com.bratevex.master.ui.coin_introduction.CoinIntroductionActivity;
import com.bratevex.master.ui.freetime_introduction.FreeTimeIntroductionActivity;
import com.bratevex.master.ui.getcoin.GetCoinActivity;
import com.bratevex.master.ui.home.HomeActivity;
import com.bratevex.master.ui.privacy.PrivacyActivity;
import com.bratevex.master.ui.report.ReportActivity;
import com.bratevex.master.ui.splash.SplashActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import servers.tabs.ServersActivityComponent;

/**
 * What the Hilt runtime and the activities ask of an activity's component. Activities without a
 * shell of their own are injected through {@link #inject(Activity)} by the base activity.
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ServersActivityComponent, SubscribeActivityInjector {

    /**
     * Each of these fills the given activity's injected members and is implemented by the concrete
     * component.
     */
    public abstract void injectCoinIntroductionActivity(CoinIntroductionActivity coinIntroduction);

    public abstract void injectFreeTimeIntroductionActivity(FreeTimeIntroductionActivity freeTimeIntroduction);

    public abstract void injectHomeActivity(HomeActivity home);

    public abstract void injectGetCoinActivity(GetCoinActivity getCoin);

    public abstract void injectPrivacyActivity(PrivacyActivity privacy);

    public abstract void injectReportActivity(ReportActivity report);

    public abstract void injectSplashActivity(SplashActivity splash);

    /**
     * The checks are separate ifs, not else-ifs. A subclass of a listed activity is injected
     * through its listed parent's method. An activity matching none of the seven is left
     * uninjected, and no error is raised.
     */
    public void inject(Activity activity) {
        if (activity instanceof CoinIntroductionActivity) injectCoinIntroductionActivity((CoinIntroductionActivity) activity);
        if (activity instanceof FreeTimeIntroductionActivity) injectFreeTimeIntroductionActivity((FreeTimeIntroductionActivity) activity);
        if (activity instanceof HomeActivity) injectHomeActivity((HomeActivity) activity);
        if (activity instanceof GetCoinActivity) injectGetCoinActivity((GetCoinActivity) activity);
        if (activity instanceof PrivacyActivity) injectPrivacyActivity((PrivacyActivity) activity);
        if (activity instanceof ReportActivity) injectReportActivity((ReportActivity) activity);
        // SplashActivity comes last, but the order matters only if one class extended another
        // listed one; then both methods would run in this order.
        if (activity instanceof SplashActivity) injectSplashActivity((SplashActivity) activity);
    }
}
