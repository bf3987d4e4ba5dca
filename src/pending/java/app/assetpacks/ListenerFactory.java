/*
 * A Provider that builds a new g_2 on each get from a pack manager, the state holder, the listener
 * and a progress tracker. The pack manager and the tracker are resolved at once. State and
 * listener become Lazy handles, so this get calls neither stateProvider.get nor
 * listenerProvider.get.
 */
package app.assetpacks;

import inject.CachingProvider;
import inject.Lazy;
import inject.Provider;

public final class ListenerFactory implements Provider {
    public final Provider<com.google.android.play.core.oblanex.c_2> packManagerProvider;
    public final Provider<StateHolder> stateProvider;
    public final Provider<com.google.android.play.core.oblanex.b_2> listenerProvider;
    public final Provider<PackProgressTracker> progressProvider;

    public ListenerFactory(Provider<com.google.android.play.core.oblanex.c_2> packManagerProvider,
                           Provider<StateHolder> stateProvider,
                           Provider<com.google.android.play.core.oblanex.b_2> listenerProvider,
                           Provider<PackProgressTracker> progressProvider) {
        this.packManagerProvider = packManagerProvider;
        this.stateProvider = stateProvider;
        this.listenerProvider = listenerProvider;
        this.progressProvider = progressProvider;
    }

    @Override
    public final Object get() {
        com.google.android.play.core.oblanex.c_2 packManager = packManagerProvider.get();
        Lazy stateLazy = CachingProvider.lazy(stateProvider);
        // In AssetPackComponent the listener's real provider is built from coordinatorProvider,
        // which takes this factory's provider. Taking only a Lazy handle here keeps this get from
        // requesting the listener itself.
        Lazy listenerLazy = CachingProvider.lazy(listenerProvider);
        PackProgressTracker progressTracker = progressProvider.get();
        return new com.google.android.play.core.oblanex.g_2(packManager, stateLazy, listenerLazy, progressTracker);
    }
}
