/*
 * A Provider that builds a new CommandRunner on each get from eight bindings of the asset pack
 * graph. Six are resolved on the spot with get. The state holder and the executor are passed as
 * Lazy handles from CachingProvider.lazy, so this get never calls stateProvider.get or
 * executorProvider.get itself. Any failure from an eager provider propagates out of get before a
 * runner is built.
 */
package app.assetpacks;

import java.util.concurrent.Executor;

import inject.CachingProvider;
import inject.Lazy;
import inject.Provider;
import time.Clock;

public final class CommandFactory implements Provider {
    public final Provider<com.google.android.play.core.oblanex.c_2> packManagerProvider;
    public final Provider<StateHolder> stateProvider;
    /**
     * In AssetPackComponent this is a DelegateProvider, yet get calls it directly, so its delegate
     * must already be set; the component sets it before the constructor returns.
     */
    public final Provider<com.google.android.play.core.oblanex.b_2> listenerProvider;
    public final Provider<Clock> clockProvider;
    public final Provider<com.google.android.play.core.oblanex.i_2> packStateProvider;
    public final Provider<PackProgressTracker> progressProvider;
    public final Provider<PackSource> sourceProvider;
    public final Provider<Executor> executorProvider;

    public CommandFactory(Provider<com.google.android.play.core.oblanex.c_2> packManagerProvider,
                            Provider<StateHolder> stateProvider,
                            Provider<com.google.android.play.core.oblanex.b_2> listenerProvider,
                            Provider<Clock> clockProvider,
                            Provider<com.google.android.play.core.oblanex.i_2> packStateProvider,
                            Provider<PackProgressTracker> progressProvider,
                            Provider<PackSource> sourceProvider,
                            Provider<Executor> executorProvider) {
        this.packManagerProvider = packManagerProvider;
        this.stateProvider = stateProvider;
        this.listenerProvider = listenerProvider;
        this.clockProvider = clockProvider;
        this.packStateProvider = packStateProvider;
        this.progressProvider = progressProvider;
        this.sourceProvider = sourceProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Dependencies are passed by position in CommandRunner's parameter order. The two Lazy values
     * sit second and eighth, so swapping them would still compile yet wire the wrong objects.
     */
    @Override
    public final Object get() {
        com.google.android.play.core.oblanex.c_2 packManager = packManagerProvider.get();
        // Only a Lazy handle is made here; the state holder is not requested during this get.
        Lazy stateLazy = CachingProvider.lazy(stateProvider);
        com.google.android.play.core.oblanex.b_2 listener = listenerProvider.get();
        Clock clock = clockProvider.get();
        com.google.android.play.core.oblanex.i_2 packState = packStateProvider.get();
        PackProgressTracker progress = progressProvider.get();
        PackSource source = sourceProvider.get();
        // The executor is likewise handed over as a Lazy handle rather than fetched.
        Lazy executorLazy = CachingProvider.lazy(executorProvider);
        return new CommandRunner(packManager, stateLazy, listener, clock, packState, progress, source, executorLazy);
    }
}
