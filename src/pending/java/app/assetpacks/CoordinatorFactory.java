/*
 * A Provider that builds a new h_2 on each get from eight bindings. Seven are resolved immediately
 * with get. The state holder alone is passed as a Lazy handle from CachingProvider.lazy, so this
 * get never calls stateProvider.get. The extractor it resolves comes from ListenerFactory, which
 * in turn holds the listener binding only as a Lazy handle. That keeps this call from reaching
 * back into the listener that depends on the coordinator.
 */
package app.assetpacks;

import inject.CachingProvider;
import inject.Lazy;
import inject.Provider;

public final class CoordinatorFactory implements Provider {
    public final Provider<com.google.android.play.core.oblanex.i_2> packStateProvider;
    public final Provider<StateHolder> stateProvider;
    public final Provider<com.google.android.play.core.oblanex.g_2> extractorProvider;
    public final Provider<com.google.android.play.core.oblanex.p> lifecycleProvider;
    public final Provider<com.google.android.play.core.oblanex.k_2> verifierProvider;
    public final Provider<com.google.android.play.core.oblanex.l_2> dispatcherProvider;
    public final Provider<com.google.android.play.core.oblanex.m_2> downloaderProvider;
    /**
     * In AssetPackComponent this provider comes from ChunkFactory, and this factory is its only
     * consumer.
     */
    public final Provider<com.google.android.play.core.oblanex.j_2> chunkProvider;

    public CoordinatorFactory(Provider<com.google.android.play.core.oblanex.i_2> packStateProvider,
                                     Provider<StateHolder> stateProvider,
                                     Provider<com.google.android.play.core.oblanex.g_2> extractorProvider,
                                     Provider<com.google.android.play.core.oblanex.p> lifecycleProvider,
                                     Provider<com.google.android.play.core.oblanex.k_2> verifierProvider,
                                     Provider<com.google.android.play.core.oblanex.l_2> dispatcherProvider,
                                     Provider<com.google.android.play.core.oblanex.m_2> downloaderProvider,
                                     Provider<com.google.android.play.core.oblanex.j_2> chunkProvider) {
        this.packStateProvider = packStateProvider;
        this.stateProvider = stateProvider;
        this.extractorProvider = extractorProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.verifierProvider = verifierProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.downloaderProvider = downloaderProvider;
        this.chunkProvider = chunkProvider;
    }

    /**
     * Each call resolves the seven eager providers in field order before h_2 is constructed, so an
     * exception from any of them stops construction. The values are passed by position, so their
     * order must follow h_2's constructor.
     */
    @Override
    public final Object get() {
        com.google.android.play.core.oblanex.i_2 packState = packStateProvider.get();
        // The state holder is the only deferred input; every other argument exists before h_2 is
        // created.
        Lazy stateLazy = CachingProvider.lazy(stateProvider);
        com.google.android.play.core.oblanex.g_2 extractor = extractorProvider.get();
        com.google.android.play.core.oblanex.p lifecycle = lifecycleProvider.get();
        com.google.android.play.core.oblanex.k_2 verifier = verifierProvider.get();
        com.google.android.play.core.oblanex.l_2 dispatcher = dispatcherProvider.get();
        com.google.android.play.core.oblanex.m_2 downloader = downloaderProvider.get();
        com.google.android.play.core.oblanex.j_2 chunk = chunkProvider.get();
        return new com.google.android.play.core.oblanex.h_2(packState, stateLazy, extractor, lifecycle, verifier,
                dispatcher, downloader, chunk);
    }
}
