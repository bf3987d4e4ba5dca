/*
 * Wires the app's object graph with Dagger Hilt: an application-wide component builds the network
 * stack, local storage, managers and the VPN presenter on first request and caches each one, and
 * nested builder and component classes create the activity-retained, activity, view model,
 * fragment and service scopes. Every nested scope reaches back into the application component for
 * each value it injects, so activities, fragments and view models all share the same singletons.
 * Data flows from the context module into MyDns and DataInterceptor, then into OkHttpClient,
 * Retrofit and AppApi. MMKV and Moshi feed CacheStore, and the managers combine these. All
 * providers read each other's fields only when get is called, so initialize must finish assigning
 * every field before the first get.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import api.AppApi;

import com.bratevex.master.App;
import com.bratevex.master.common.VpnPresenter;
import com.bratevex.master.manager.BillingManager;
import com.bratevex.master.manager.CoinManager;
import com.bratevex.master.manager.ConfigManager;
import com.bratevex.master.manager.VpnManager;
import com.bratevex.master.ui.coin_introduction.CoinIntroductionActivity;
import com.bratevex.master.ui.coin_introduction.CoinIntroductionViewModel;
import com.bratevex.master.ui.freetime_introduction.FreeTimeIntroductionActivity;
import com.bratevex.master.ui.freetime_introduction.FreeTimeIntroductionViewModel;
import com.bratevex.master.ui.getcoin.GetCoinActivity;
import com.bratevex.master.ui.getcoin.GetCoinViewModel;
import com.bratevex.master.ui.home.HomeActivity;
import com.bratevex.master.ui.home.HomeViewModel;
import com.bratevex.master.ui.privacy.PrivacyActivity;
import com.bratevex.master.ui.report.ReportActivity;
import com.bratevex.master.ui.report.ReportViewModel;
import com.bratevex.master.ui.servers.ServersActivity;
import com.bratevex.master.ui.servers.ServersViewModel;
import com.bratevex.master.ui.servers.VpsFragment;
import com.bratevex.master.ui.splash.SplashActivity;
import com.bratevex.master.ui.subscribe.SubscribeActivity;
import com.bratevex.network.converter.CertConverter;
import com.bratevex.network.dns.MyDns;
import com.bratevex.network.interceptor.DataInterceptor;
import com.bratevex.network.moshi.adapter.PortStringAdapter;
import com.bratevex.vpncore.VpnHelper;
import com.squareup.moshi.Moshi;
import com.tencent.mmkv.MMKV;

import android.app.Service;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;

import javax.inject.Provider;

import app.logging.AppLogger;

import modules.HiltModule;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.bratevex.network.BuildConfig;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import app.storage.CacheStore;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The root scope, with one instance per App. It passes itself to every SwitchingProvider and scope
 * builder so that they can read its provider fields.
 */
public final class ApplicationComponent extends ApplicationComponentBase {

    /**
     * Like every provider field below, this is assigned once in initialize and dereferenced only
     * inside SwitchingProvider.get. A get that ran before initialize completed would find the
     * field still null.
     */
    public Provider<MMKV> mmkvProvider;

    /**
     * Aliases this so nested providers and builders share one reference to the component.
     */
    public final ApplicationComponent applicationComponent = this;

    /**
     * Source of the Context and Application passed to VpnManager, DataInterceptor, MyDns, MMKV,
     * ConfigManager, BillingManager, VpnPresenter and VpnHelper, and of the Application used by
     * the view model factory.
     */
    public final ApplicationContextModule contextModule;

    public final HiltModule hiltModule;

    public Provider<VpnManager> vpnManagerProvider;

    public Provider<DataInterceptor> dataInterceptorProvider;

    public Provider<Interceptor> loggingInterceptorProvider;

    public Provider<MyDns> dnsProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<Moshi> moshiProvider;

    public Provider<Converter.Factory> jsonConverterFactoryProvider;

    public Provider<Retrofit> retrofitProvider;

    public Provider<AppApi> appApiProvider;

    /**
     * Holds the single CacheStore, named repository here. It is read by most managers, several
     * view models, several activities and VpsFragment.
     */
    public Provider<CacheStore> repositoryProvider;

    public Provider<ConfigManager> configManagerProvider;

    public Provider<CoinManager> coinManagerProvider;

    public Provider<BillingManager> billingManagerProvider;

    public Provider<VpnHelper> vpnHelperProvider;

    public Provider<VpnPresenter> vpnPresenterProvider;

    /**
     * Stores the modules before initialize runs, so contextModule is already set when any provider
     * later calls provideContext.
     */
    public ApplicationComponent(
            HiltModule hiltModuleParam,
            ApplicationContextModule contextModuleParam) {
        this.contextModule = contextModuleParam;
        this.hiltModule = hiltModuleParam;
        initialize(hiltModuleParam, contextModuleParam);
    }

    /**
     * Wraps every SwitchingProvider in DoubleCheck.provider, which caches the first result and
     * returns it on later calls, so each binding becomes a singleton for this component. The
     * assignment order does not follow the ids and need not. No get happens here, and each get
     * later resolves its dependencies through the fields, which are all set by then.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
            final HiltModule hiltModuleParam,
            final ApplicationContextModule contextModuleParam) {
        // VpnManager uses id 0. Its first get also pulls AppApi, CacheStore, Moshi and
        // OkHttpClient, and so builds the whole network and storage stack.
        this.vpnManagerProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<VpnManager>(applicationComponent, 0));
        this.loggingInterceptorProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<Interceptor>(applicationComponent, 4));
        this.dataInterceptorProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<DataInterceptor>(applicationComponent, 5));
        this.dnsProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<MyDns>(applicationComponent, 6));
        // OkHttpClient uses id 3 and depends on ids 4, 5 and 6. Because those are cached too,
        // Retrofit, VpnManager and ConfigManager share one client with the same interceptors and
        // DNS.
        this.okHttpClientProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<OkHttpClient>(applicationComponent, 3));
        this.moshiProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<Moshi>(applicationComponent, 8));
        this.jsonConverterFactoryProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<Converter.Factory>(applicationComponent, 7));
        this.retrofitProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<Retrofit>(applicationComponent, 2));
        this.appApiProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<AppApi>(applicationComponent, 1));
        // MMKV uses id 10. Its first get runs MMKV.initialize, and CacheStore (id 9) is the only
        // binding that asks for it.
        this.mmkvProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<MMKV>(applicationComponent, 10));
        this.repositoryProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<CacheStore>(applicationComponent, 9));
        this.configManagerProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<ConfigManager>(applicationComponent, 11));
        this.coinManagerProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<CoinManager>(applicationComponent, 12));
        this.billingManagerProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<BillingManager>(applicationComponent, 13));
        this.vpnHelperProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<VpnHelper>(applicationComponent, 15));
        this.vpnPresenterProvider =
                DoubleCheck.provider(
                        new SwitchingProvider<VpnPresenter>(applicationComponent, 14));
    }

    /**
     * Field-injects the App by delegating to injectApp2.
     */
    @Override
    public void injectApp(App app) {
        injectApp2(app);
    }

    @Override
    public CacheStore getRepository() {
        return repositoryProvider.get();
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder(applicationComponent);
    }

    /**
     * The order matters for when objects are built, not for what they are. The first line triggers
     * VpnManager and therefore Retrofit, OkHttpClient, CacheStore and MMKV, so the later gets
     * mostly return cached values. The returned instance is the same object that was passed in,
     * and injectApp ignores it.
     */
    private App injectApp2(App instance) {
        instance.vpnManager = vpnManagerProvider.get();
        instance.configManager = configManagerProvider.get();
        // created at startup; the instance itself is not kept here
        coinManagerProvider.get();
        // BillingManager needs CacheStore, which the VpnManager line has already created, so this
        // only builds BillingManager itself.
        instance.billingManager = billingManagerProvider.get();
        instance.repository = repositoryProvider.get();
        // created at startup; the instance itself is not kept here
        vpnPresenterProvider.get();
        return instance;
    }

    /**
     * One Provider class covers all sixteen application bindings by switching on id. On its own it
     * builds a new object on every get. The DoubleCheck wrapper in initialize is what makes each
     * binding a singleton.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final ApplicationComponent applicationComponent;

        /**
         * Fixed to 0 through 15 by initialize, and must match the type argument. Because of the
         * unchecked cast, a mismatched pairing surfaces as a ClassCastException in the caller, not
         * here.
         */
        public final int id;

        public SwitchingProvider(ApplicationComponent applicationComponent, int id) {
            this.applicationComponent = applicationComponent;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Every dependency is fetched through the component's cached provider fields, not by
            // calling another case directly, so shared objects are reused. For example, case 0 and
            // case 11 receive the same OkHttpClient.
            switch (id) {
                case 0:
                    // VpnManager
                    return (T) new VpnManager(
                            ApplicationContextModule_ProvideContextFactory.provideContext(
                                    applicationComponent.contextModule),
                            applicationComponent.appApiProvider.get(),
                            applicationComponent.repositoryProvider.get(),
                            applicationComponent.moshiProvider.get(),
                            applicationComponent.okHttpClientProvider.get());

                // Retrofit.create returns a proxy that implements AppApi, with requests going
                // through the Retrofit instance from id 2.
                case 1:
                    // AppApi
                    return (T) applicationComponent.retrofitProvider.get().create(AppApi.class);

                case 2: {
                    // retrofit2.Retrofit
                    OkHttpClient okHttpClient = applicationComponent.okHttpClientProvider.get();
                    Converter.Factory jsonConverterFactory = applicationComponent.jsonConverterFactoryProvider.get();
                    // Retrofit asks converter factories in the order they were added.
                    // CertConverter.Factory therefore gets the first chance at each type. The
                    // Moshi factory comes after it because it accepts any type and would otherwise
                    // hide any converter placed behind it.
                    return (T) new Retrofit.Builder()
                            .client(okHttpClient)
                            .baseUrl(BuildConfig.BASE_URL)
                            .addConverterFactory(new CertConverter.Factory())
                            .addConverterFactory(jsonConverterFactory)
                            .build();
                }

                case 3: {
                    // okhttp3.OkHttpClient
                    Interceptor loggingInterceptor = applicationComponent.loggingInterceptorProvider.get();
                    DataInterceptor dataInterceptor = applicationComponent.dataInterceptorProvider.get();
                    MyDns dns = applicationComponent.dnsProvider.get();
                    // All four timeouts are five minutes. callTimeout bounds a whole call,
                    // including redirects and retries, not just one phase. Application
                    // interceptors run in the order added, so the logging interceptor sees each
                    // request before DataInterceptor and each response after it.
                    return (T) new OkHttpClient.Builder()
                            .connectTimeout(5L, TimeUnit.MINUTES)
                            .callTimeout(5L, TimeUnit.MINUTES)
                            .readTimeout(5L, TimeUnit.MINUTES)
                            .writeTimeout(5L, TimeUnit.MINUTES)
                            .dns(dns)
                            .addInterceptor(loggingInterceptor)
                            .addInterceptor(dataInterceptor)
                            .build();
                }

                case 4: {
                    // okhttp3.logging.HttpLoggingInterceptor
                    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                    // At Level.NONE the interceptor passes calls through and logs nothing. Raising
                    // the level here is the one place to turn on HTTP logging.
                    interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                    return (T) interceptor;
                }

                case 5:
                    // DataInterceptor
                    return (T) new DataInterceptor(
                            ApplicationContextModule_ProvideContextFactory.provideContext(
                                    applicationComponent.contextModule));

                case 6:
                    // MyDns
                    return (T) new MyDns(
                            ApplicationContextModule_ProvideContextFactory.provideContext(
                                    applicationComponent.contextModule));

                case 7:
                    // retrofit2.converter.moshi.MoshiConverterFactory
                    return (T) MoshiConverterFactory.create(
                            applicationComponent.moshiProvider.get());

                // Adapters added with add take precedence over Moshi's built-in ones, so
                // PortStringAdapter wins for the types it handles. The single Moshi instance is
                // shared by the Retrofit converter, CacheStore, VpnManager and ConfigManager, so
                // all of them serialize those types the same way.
                case 8:
                    // com.squareup.moshi.Moshi
                    return (T) new Moshi.Builder()
                            .add(new PortStringAdapter())
                            .build();

                // Persists through MMKV and serializes with Moshi. Building it is what first
                // triggers MMKV setup in id 10.
                case 9:
                    // CacheStore
                    return (T) new CacheStore(
                            applicationComponent.mmkvProvider.get(),
                            applicationComponent.moshiProvider.get());

                // MMKV.initialize must run before mmkvWithID. It returns the storage root
                // directory, which is logged. Because DoubleCheck caches the result, initialize
                // runs once per component.
                case 10: {
                    // com.tencent.mmkv.MMKV
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            applicationComponent.contextModule);
                    String packageName = context.getPackageName();
                    String rootDir = MMKV.initialize(context);
                    AppLogger.log(rootDir);
                    // The store is named after the package name and opened in SINGLE_PROCESS_MODE,
                    // meaning it is meant to be used from one process only.
                    return (T) MMKV.mmkvWithID(packageName, MMKV.SINGLE_PROCESS_MODE);
                }

                case 11:
                    // ConfigManager
                    return (T) new ConfigManager(
                            ApplicationContextModule_ProvideContextFactory.provideContext(
                                    applicationComponent.contextModule),
                            applicationComponent.appApiProvider.get(),
                            applicationComponent.repositoryProvider.get(),
                            applicationComponent.moshiProvider.get(),
                            applicationComponent.okHttpClientProvider.get());

                // Depends only on CacheStore, so creating it does not touch the network stack.
                case 12:
                    // CoinManager
                    return (T) new CoinManager(
                            applicationComponent.repositoryProvider.get());

                case 13:
                    // BillingManager
                    return (T) new BillingManager(
                            ApplicationContextModule_ProvideContextFactory.provideContext(
                                    applicationComponent.contextModule),
                            applicationComponent.repositoryProvider.get());

                // The most connected binding. Its first get forces VpnManager, BillingManager,
                // CoinManager, VpnHelper, CacheStore and AppApi to exist.
                case 14:
                    // VpnPresenter
                    return (T) new VpnPresenter(
                            applicationComponent.vpnManagerProvider.get(),
                            applicationComponent.billingManagerProvider.get(),
                            applicationComponent.coinManagerProvider.get(),
                            applicationComponent.vpnHelperProvider.get(),
                            applicationComponent.repositoryProvider.get(),
                            applicationComponent.appApiProvider.get(),
                            ApplicationContextModule_ProvideContextFactory.provideContext(
                                    applicationComponent.contextModule));

                case 15:
                    // VpnHelper
                    return (T) new VpnHelper(
                            ApplicationContextModule_ProvideContextFactory.provideContext(
                                    applicationComponent.contextModule));

                // Not reached with the ids assigned in initialize. A new id without a matching
                // case fails here on its first get.
                default:
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Collects a fragment through fragment and then build. If fragment was never called, null is
     * passed on, and FragmentComponent does not keep it either way.
     */
    public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public final ApplicationComponent applicationComponent;

        public final ActivityRetainedComponent activityRetainedComponent;

        public final ActivityComponent activityComponent;

        public Fragment fragment;

        public FragmentComponentBuilder(
                ApplicationComponent applicationComponent,
                ActivityRetainedComponent activityRetainedComponent,
                ActivityComponent activityComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            return new FragmentComponent(applicationComponent, activityRetainedComponent, activityComponent, fragment);
        }
    }

    /**
     * The service passed to service is not stored. Each build returns a new ServiceComponent with
     * no members, so services receive no fields from this graph.
     */
    public static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public final ApplicationComponent applicationComponent;

        public ServiceComponentBuilder(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            return this;
        }

        @Override
        public ServiceComponent build() {
            return new ServiceComponent() {
            };
        }
    }

    /**
     * The SavedStateHandle passed to savedStateHandle is forwarded to ViewModelComponent, which
     * does not keep it, and none of the six view models take it.
     */
    public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        public final ApplicationComponent applicationComponent;

        public final ActivityRetainedComponent activityRetainedComponent;

        public SavedStateHandle savedStateHandle;

        public ViewModelComponentBuilder(
                ApplicationComponent applicationComponent,
                ActivityRetainedComponent activityRetainedComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new ViewModelComponent(applicationComponent, activityRetainedComponent, savedStateHandle);
        }
    }

    /**
     * Holds only the retained lifecycle and creates activity builders. Every activity built from
     * it shares the application component's singletons.
     */
    public static final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
        public final ApplicationComponent applicationComponent;

        public final ActivityRetainedComponent activityRetainedComponent = this;

        public Provider lifecycleProvider;

        public ActivityRetainedComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
            initialize(applicationComponent);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ApplicationComponent applicationComponent) {
            // DoubleCheck makes getActivityRetainedLifecycle return one lifecycle object for the
            // life of this retained component.
            this.lifecycleProvider =
                    DoubleCheck.provider(
                            new LifecycleProvider<ActivityRetainedLifecycle>(applicationComponent, activityRetainedComponent, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(applicationComponent, activityRetainedComponent);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return ((ActivityRetainedLifecycle) lifecycleProvider.get());
        }

        /**
         * Ignores its constructor arguments and id, and creates a new lifecycle on each get. The
         * DoubleCheck wrapper in initialize keeps only the first one.
         */
        public static final class LifecycleProvider<T> implements Provider<T> {
            public LifecycleProvider(ApplicationComponent applicationComponent,
                    ActivityRetainedComponent activityRetainedComponent, int id) {
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
    }

    /**
     * The view model providers are not wrapped in DoubleCheck, so each get builds a new view
     * model. Their manager and CacheStore arguments are still the application singletons.
     */
    public static final class ViewModelComponent extends ViewModelComponentBase {
        public final ViewModelComponent selfComponent = this;

        public final ApplicationComponent applicationComponent;

        public final ActivityRetainedComponent activityRetainedComponent;

        public Provider<CoinIntroductionViewModel> coinIntroductionViewModelProvider;

        public Provider<FreeTimeIntroductionViewModel> freeTimeIntroductionViewModelProvider;

        public Provider<GetCoinViewModel> getCoinViewModelProvider;

        public Provider<HomeViewModel> homeViewModelProvider;

        public Provider<ReportViewModel> reportViewModelProvider;

        public Provider<ServersViewModel> serversViewModelProvider;

        public ViewModelComponent(ApplicationComponent applicationComponent,
                ActivityRetainedComponent activityRetainedComponent,
                SavedStateHandle savedStateHandleParam) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            initialize(savedStateHandleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam) {
            // The ids 0 to 5 given here must match the cases in ViewModelProvider.get.
            this.coinIntroductionViewModelProvider =
                    new ViewModelProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 0);
            this.freeTimeIntroductionViewModelProvider =
                    new ViewModelProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 1);
            this.getCoinViewModelProvider =
                    new ViewModelProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 2);
            this.homeViewModelProvider =
                    new ViewModelProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 3);
            this.reportViewModelProvider =
                    new ViewModelProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 4);
            this.serversViewModelProvider =
                    new ViewModelProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 5);
        }

        @SuppressWarnings("unchecked")
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Keys are fully qualified class names and must match the set built in
            // ActivityComponent.getHiltInternalFactoryFactory. The raw Provider casts let typed
            // providers fit Provider<ViewModel>, and 6 is the expected number of entries.
            return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(6).put("com.bratevex.master.ui.coin_introduction.CoinIntroductionViewModel", ((Provider) coinIntroductionViewModelProvider)).put("com.bratevex.master.ui.freetime_introduction.FreeTimeIntroductionViewModel", ((Provider) freeTimeIntroductionViewModelProvider)).put("com.bratevex.master.ui.getcoin.GetCoinViewModel", ((Provider) getCoinViewModelProvider)).put("com.bratevex.master.ui.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.bratevex.master.ui.report.ReportViewModel", ((Provider) reportViewModelProvider)).put("com.bratevex.master.ui.servers.ServersViewModel", ((Provider) serversViewModelProvider)).build();
        }

        /**
         * Keeps only the view model component and reaches application singletons through its
         * applicationComponent field. The other two constructor arguments are not stored.
         */
        public static final class ViewModelProvider<T> implements Provider<T> {
            public final ViewModelComponent viewModelComponent;

            public final int id;

            public ViewModelProvider(ApplicationComponent applicationComponent,
                    ActivityRetainedComponent activityRetainedComponent,
                    ViewModelComponent viewModelComponent, int id) {
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each case builds a fresh view model from cached application-scope values. For
                // example, two HomeViewModel instances would share one VpnManager.
                switch (id) {
                    case 0:
                        // CoinIntroductionViewModel
                        return (T) new CoinIntroductionViewModel(
                                viewModelComponent.applicationComponent.coinManagerProvider.get(),
                                viewModelComponent.applicationComponent.repositoryProvider.get());

                    case 1:
                        // FreeTimeIntroductionViewModel
                        return (T) new FreeTimeIntroductionViewModel(
                                viewModelComponent.applicationComponent.coinManagerProvider.get());

                    case 2:
                        // GetCoinViewModel
                        return (T) new GetCoinViewModel(
                                viewModelComponent.applicationComponent.coinManagerProvider.get());

                    // The only view model that takes three managers, so its first creation can
                    // force VpnManager, CoinManager and BillingManager into existence.
                    case 3:
                        // HomeViewModel
                        return (T) new HomeViewModel(
                                viewModelComponent.applicationComponent.vpnManagerProvider.get(),
                                viewModelComponent.applicationComponent.coinManagerProvider.get(),
                                viewModelComponent.applicationComponent.billingManagerProvider.get());

                    case 4:
                        // ReportViewModel
                        return (T) new ReportViewModel(
                                viewModelComponent.applicationComponent.vpnManagerProvider.get(),
                                viewModelComponent.applicationComponent.repositoryProvider.get());

                    case 5:
                        // ServersViewModel
                        return (T) new ServersViewModel(
                                viewModelComponent.applicationComponent.vpnManagerProvider.get());

                    // Only reached if an id outside 0 to 5 is assigned in initialize.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Collects the activity through activity before build. If activity was never set, null is
     * passed to ActivityComponent, which does not store it.
     */
    public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public final ApplicationComponent applicationComponent;

        public final ActivityRetainedComponent activityRetainedComponent;

        public Activity activity;

        public ActivityComponentBuilder(ApplicationComponent applicationComponent,
                ActivityRetainedComponent activityRetainedComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            return new ActivityComponent(applicationComponent, activityRetainedComponent, activity);
        }
    }

    /**
     * Every inject method here copies application singletons, so two activities receive the same
     * VpnPresenter and CacheStore instances.
     */
    public static final class ActivityComponent extends ActivityComponentBase {
        public final ActivityComponent selfComponent = this;

        public final ApplicationComponent applicationComponent;

        public final ActivityRetainedComponent activityRetainedComponent;

        public ActivityComponent(ApplicationComponent applicationComponent,
                ActivityRetainedComponent activityRetainedComponent,
                Activity activityParam) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public void injectServersActivity(ServersActivity servers) {
            injectServersActivity2(servers);
        }

        @Override
        public void injectPrivacyActivity(PrivacyActivity privacy) {
            injectPrivacyActivity2(privacy);
        }

        /**
         * Builds a new set of ViewModel keys and a new ViewModelComponentBuilder on every call.
         * Adding a ViewModel means adding its class name here and to the map in
         * ViewModelComponent.getHiltViewModelMap. The 6 is the capacity hint for the six names.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                    applicationComponent.contextModule);
            Set<String> viewModelKeys = SetBuilder.<String>newSetBuilder(6)
                    .add("com.bratevex.master.ui.coin_introduction.CoinIntroductionViewModel")
                    .add("com.bratevex.master.ui.freetime_introduction.FreeTimeIntroductionViewModel")
                    .add("com.bratevex.master.ui.getcoin.GetCoinViewModel")
                    .add("com.bratevex.master.ui.home.HomeViewModel")
                    .add("com.bratevex.master.ui.report.ReportViewModel")
                    .add("com.bratevex.master.ui.servers.ServersViewModel")
                    .build();
            ViewModelComponentBuilder viewModelComponentBuilder =
                    new ViewModelComponentBuilder(applicationComponent, activityRetainedComponent);
            // Hands the factory the Application, the key set and a builder that can create a
            // ViewModelComponent tied to this activity's retained component.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelComponentBuilder);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(applicationComponent, activityRetainedComponent,
                    selfComponent);
        }

        @Override
        public void injectSubscribeActivity(SubscribeActivity subscribe) {
            injectSubscribeActivity2(subscribe);
        }

        /**
         * This method and the other empty inject methods below set no fields, so those activities
         * get nothing from this component directly.
         */
        @Override
        public void injectCoinIntroductionActivity(CoinIntroductionActivity coinIntroduction) {
        }

        @Override
        public void injectFreeTimeIntroductionActivity(
                FreeTimeIntroductionActivity freeTimeIntroduction) {
        }

        @Override
        public void injectHomeActivity(HomeActivity home) {
            injectHomeActivity2(home);
        }

        @Override
        public void injectGetCoinActivity(GetCoinActivity getCoin) {
        }

        @Override
        public void injectReportActivity(ReportActivity report) {
        }

        @Override
        public void injectSplashActivity(SplashActivity splash) {
            injectSplashActivity2(splash);
        }

        private ServersActivity injectServersActivity2(ServersActivity instance) {
            // ServersActivity shares the VpnPresenter that HomeActivity and VpsFragment also
            // receive.
            instance.vpnPresenter = applicationComponent.vpnPresenterProvider.get();
            return instance;
        }

        private PrivacyActivity injectPrivacyActivity2(PrivacyActivity instance) {
            // The activity field named preferences receives the CacheStore singleton.
            // SplashActivity and VpsFragment use the same field name.
            instance.preferences = applicationComponent.repositoryProvider.get();
            return instance;
        }

        private SubscribeActivity injectSubscribeActivity2(SubscribeActivity instance) {
            instance.billingManager = applicationComponent.billingManagerProvider.get();
            return instance;
        }

        private HomeActivity injectHomeActivity2(HomeActivity instance) {
            // HomeActivity receives the same CacheStore under the name cacheStore.
            instance.vpnPresenter = applicationComponent.vpnPresenterProvider.get();
            instance.cacheStore = applicationComponent.repositoryProvider.get();
            return instance;
        }

        private SplashActivity injectSplashActivity2(SplashActivity instance) {
            instance.preferences = applicationComponent.repositoryProvider.get();
            return instance;
        }
    }

    /**
     * Keeps only the application and activity components. The retained component and the fragment
     * are accepted but not stored.
     */
    public static final class FragmentComponent extends FragmentComponentBase {
        public final ApplicationComponent applicationComponent;

        public final ActivityComponent activityComponent;

        public FragmentComponent(ApplicationComponent applicationComponent,
                ActivityRetainedComponent activityRetainedComponent,
                ActivityComponent activityComponent, Fragment fragmentParam) {
            this.applicationComponent = applicationComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public void injectVpsFragment(VpsFragment vps) {
            injectVpsFragment2(vps);
        }

        private VpsFragment injectVpsFragment2(VpsFragment instance) {
            // VpsFragment gets four application singletons. The VpnPresenter and VpnManager are
            // the same objects held by the hosting activities and by HomeViewModel.
            instance.vpnPresenter = applicationComponent.vpnPresenterProvider.get();
            instance.preferences = applicationComponent.repositoryProvider.get();
            instance.vpnManager = applicationComponent.vpnManagerProvider.get();
            instance.coinManager = applicationComponent.coinManagerProvider.get();
            return instance;
        }
    }
}
