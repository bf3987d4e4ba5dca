/*
 * Wires the asset pack dependency graph by hand, starting from a LocalTestingDirReader that
 * supplies the Context. The constructor creates one provider per binding in dependency order and
 * wraps each factory in a CachingProvider. Every consumer of a binding is given that same provider
 * object. The state-holder and listener bindings each lead back to themselves through other
 * bindings. So each starts as an empty DelegateProvider that earlier factories capture, and it
 * gets its real provider only once that provider can be built. The constructor itself calls no
 * get; it only creates and connects providers.
 */
package app.assetpacks;

import android.content.Context;

import java.util.concurrent.Executor;

import chunks.ChunkStoreFactory;
import chunkstore.ChunkStore;
import clock.ClockFactory;
import coordination.StateBoundFactory;
import executors.ExecutorFactory;
import factories.DownloaderFactory;
import factories.PackManagerFactory;
import holders.StateHolderFactory;
import inject.CachingProvider;
import inject.DelegateProvider;
import inject.Provider;
import modules.ConfigFactory;
import profiles.ProfileFactory;
import shared.ChunkFactory;
import shared.DispatcherFactory;
import shared.PackStateFactory;
import shared.ServiceFactory;
import sources.PackSourceFactory;
import storage.PackStorageFactory;
import time.Clock;
import tracking.TrackerFactory;
import verification.VerifierFactory;

public final class AssetPackComponent {
    /**
     * Kept so that ContextProvider can read its context field on every get; if that field is null,
     * the get throws.
     */
    public final LocalTestingDirReader appContextModule;
    public Provider<Context> contextProvider;
    public Provider<com.google.android.play.core.oblanex.c_2> packManagerProvider;
    public Provider<com.google.android.play.core.oblanex.a_2> packStorageProvider;
    /**
     * Holds an empty DelegateProvider until StateHolderFactory is bound into it near the end of
     * the constructor; the factories created before then capture this placeholder.
     */
    public Provider<StateHolder> stateProvider;
    public Provider<String> localTestingDirProvider;
    public Provider<AssetPackConfig> configProvider;
    public Provider<PackProgressTracker> progressTrackerProvider;
    public Provider<Executor> executorProvider;
    public Provider<com.google.android.play.core.oblanex.i_2> packStateProvider;
    /**
     * Also a DelegateProvider placeholder; it is bound to the PackListenerFactory provider once
     * coordinatorProvider exists.
     */
    public Provider<com.google.android.play.core.oblanex.b_2> listenerProvider;
    public Provider<com.google.android.play.core.oblanex.g_2> extractorProvider;
    public Provider<com.google.android.play.core.oblanex.p> lifecycleProvider;
    public Provider<com.google.android.play.core.oblanex.k_2> verifierProvider;
    public Provider<com.google.android.play.core.oblanex.l_2> dispatcherProvider;
    public Provider<ChunkStore> chunkStoreProvider;
    public Provider<com.google.android.play.core.oblanex.m_2> downloaderProvider;
    public Provider<com.google.android.play.core.oblanex.h_2> coordinatorProvider;
    public Provider<PackSource> sourceProvider;
    public Provider<PackTask> taskProvider;
    public Provider<Clock> clockProvider;
    public Provider<CommandRunner> commandProvider;

    public AssetPackComponent(LocalTestingDirReader appContextModule) {
        this.appContextModule = appContextModule;
        ContextProvider contextProvider = new ContextProvider(appContextModule);
        this.contextProvider = contextProvider;
        // Every binding repeats one pattern: create the factory, then wrap it in a CachingProvider
        // unless it already is one, so no provider is wrapped twice. The wrapped provider is what
        // later factories receive.
        Provider configProvider = new ConfigFactory(contextProvider, 8);
        if (!(configProvider instanceof CachingProvider)) {
            configProvider = new CachingProvider(configProvider);
        }
        this.configProvider = configProvider;
        Provider packManagerProvider = new PackManagerFactory(this.contextProvider, configProvider, 5);
        if (!(packManagerProvider instanceof CachingProvider)) {
            packManagerProvider = new CachingProvider(packManagerProvider);
        }
        this.packManagerProvider = packManagerProvider;
        // The provider built here is the single object handed to the storage, pack state,
        // listener, dispatcher, task and command factories, so they all draw progress tracking
        // from one shared provider.
        Provider progressTrackerProvider = TrackerFactory.INSTANCE;
        if (!(progressTrackerProvider instanceof CachingProvider)) {
            progressTrackerProvider = new CachingProvider(progressTrackerProvider);
        }
        this.progressTrackerProvider = progressTrackerProvider;
        Provider packStorageProvider = new PackStorageFactory(this.contextProvider, progressTrackerProvider);
        if (!(packStorageProvider instanceof CachingProvider)) {
            packStorageProvider = new CachingProvider(packStorageProvider);
        }
        this.packStorageProvider = packStorageProvider;
        Provider localTestingDirProvider = new LocalTestingDirProvider(this.contextProvider);
        if (!(localTestingDirProvider instanceof CachingProvider)) {
            localTestingDirProvider = new CachingProvider(localTestingDirProvider);
        }
        this.localTestingDirProvider = localTestingDirProvider;
        // Created empty because of a cycle: StateHolderFactory needs taskProvider, taskProvider
        // needs the listener binding, and the listener's factory needs this state binding again.
        // The placeholder lets PackStateFactory and the factories after it take the binding before
        // its target exists.
        DelegateProvider stateProvider = new DelegateProvider();
        this.stateProvider = stateProvider;
        Provider executorProvider = ExecutorFactory.INSTANCE;
        if (!(executorProvider instanceof CachingProvider)) {
            executorProvider = new CachingProvider(executorProvider);
        }
        this.executorProvider = executorProvider;
        Provider packStateProvider = new PackStateFactory(this.packManagerProvider, this.stateProvider, this.progressTrackerProvider, executorProvider);
        if (!(packStateProvider instanceof CachingProvider)) {
            packStateProvider = new CachingProvider(packStateProvider);
        }
        this.packStateProvider = packStateProvider;
        // Second placeholder, needed for another cycle. ListenerFactory takes it here, and
        // CoordinatorFactory reaches it through extractorProvider. The real listener factory needs
        // coordinatorProvider, so it cannot be built yet.
        DelegateProvider listenerProvider = new DelegateProvider();
        this.listenerProvider = listenerProvider;
        // In its get, ListenerFactory turns the state and listener bindings into Lazy handles
        // instead of calling their get, so building the extractor does not itself request the
        // listener.
        Provider extractorProvider = new ListenerFactory(this.packManagerProvider, this.stateProvider, listenerProvider, this.progressTrackerProvider);
        if (!(extractorProvider instanceof CachingProvider)) {
            extractorProvider = new CachingProvider(extractorProvider);
        }
        this.extractorProvider = extractorProvider;
        Provider lifecycleProvider = new androidx.lifecycle.v_2(this.packManagerProvider);
        if (!(lifecycleProvider instanceof CachingProvider)) {
            lifecycleProvider = new CachingProvider(lifecycleProvider);
        }
        this.lifecycleProvider = lifecycleProvider;
        Provider verifierProvider = new VerifierFactory(this.packManagerProvider, 13);
        if (!(verifierProvider instanceof CachingProvider)) {
            verifierProvider = new CachingProvider(verifierProvider);
        }
        this.verifierProvider = verifierProvider;
        Provider dispatcherProvider = new DispatcherFactory(this.packManagerProvider, this.stateProvider, this.packStateProvider, this.executorProvider, this.progressTrackerProvider);
        if (!(dispatcherProvider instanceof CachingProvider)) {
            dispatcherProvider = new CachingProvider(dispatcherProvider);
        }
        this.dispatcherProvider = dispatcherProvider;
        Provider chunkStoreProvider = ChunkStoreFactory.INSTANCE;
        if (!(chunkStoreProvider instanceof CachingProvider)) {
            chunkStoreProvider = new CachingProvider(chunkStoreProvider);
        }
        this.chunkStoreProvider = chunkStoreProvider;
        Provider downloaderProvider = new DownloaderFactory(this.packManagerProvider, this.stateProvider, chunkStoreProvider);
        if (!(downloaderProvider instanceof CachingProvider)) {
            downloaderProvider = new CachingProvider(downloaderProvider);
        }
        this.downloaderProvider = downloaderProvider;
        // stateBoundProvider and chunkProvider stay local because CoordinatorFactory is their only
        // consumer.
        Provider stateBoundProvider = new StateBoundFactory(this.stateProvider, 15);
        if (!(stateBoundProvider instanceof CachingProvider)) {
            stateBoundProvider = new CachingProvider(stateBoundProvider);
        }
        Provider chunkProvider = new ChunkFactory(this.packStateProvider, this.packManagerProvider, stateBoundProvider);
        if (!(chunkProvider instanceof CachingProvider)) {
            chunkProvider = new CachingProvider(chunkProvider);
        }
        // The coordinator must exist before the real listener factory, because that factory takes
        // coordinatorProvider as an input.
        Provider coordinatorFactory = new CoordinatorFactory(this.packStateProvider, this.stateProvider, this.extractorProvider, this.lifecycleProvider, this.verifierProvider, this.dispatcherProvider, this.downloaderProvider, chunkProvider);
        if (!(coordinatorFactory instanceof CachingProvider)) {
            coordinatorFactory = new CachingProvider(coordinatorFactory);
        }
        this.coordinatorProvider = coordinatorFactory;
        Provider sourceProvider = PackSourceFactory.INSTANCE;
        if (!(sourceProvider instanceof CachingProvider)) {
            sourceProvider = new CachingProvider(sourceProvider);
        }
        this.sourceProvider = sourceProvider;
        // Kept local because only PackListenerFactory uses the profile supplier.
        Provider profileSupplierProvider = ProfileFactory.INSTANCE;
        if (!(profileSupplierProvider instanceof CachingProvider)) {
            profileSupplierProvider = new CachingProvider(profileSupplierProvider);
        }
        // The real listener factory can only be built now, since it needs coordinatorProvider
        // along with the state placeholder, the source and the chunk store.
        Provider listenerProvider2 = new PackListenerFactory(this.contextProvider, this.packStateProvider, this.coordinatorProvider, this.stateProvider, this.progressTrackerProvider, this.sourceProvider, this.chunkStoreProvider, this.executorProvider, profileSupplierProvider);
        if (!(listenerProvider2 instanceof CachingProvider)) {
            listenerProvider2 = new CachingProvider(listenerProvider2);
        }
        // A placeholder may be bound only once. If a delegate is already set, the constructor
        // throws IllegalStateException rather than replacing it.
        DelegateProvider listenerDelegate = (DelegateProvider) this.listenerProvider;
        if (listenerDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        listenerDelegate.delegate = listenerProvider2;
        // TaskFactory receives the listener binding, which is bound by now, and its provider
        // becomes the input StateHolderFactory needs.
        Provider taskProvider = new TaskFactory(this.localTestingDirProvider, this.listenerProvider, this.progressTrackerProvider, this.contextProvider, this.configProvider, this.executorProvider);
        if (!(taskProvider instanceof CachingProvider)) {
            taskProvider = new CachingProvider(taskProvider);
        }
        this.taskProvider = taskProvider;
        Provider stateFactory = new StateHolderFactory(this.contextProvider, this.packStorageProvider, taskProvider);
        if (!(stateFactory instanceof CachingProvider)) {
            stateFactory = new CachingProvider(stateFactory);
        }
        // Binding the state placeholder last closes the loop from state through task and listener
        // back to state; after this, neither placeholder in the graph is empty.
        DelegateProvider stateDelegate = (DelegateProvider) this.stateProvider;
        if (stateDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        stateDelegate.delegate = stateFactory;
        Provider clockProvider = new ClockFactory(this.contextProvider, 14);
        if (!(clockProvider instanceof CachingProvider)) {
            clockProvider = new CachingProvider(clockProvider);
        }
        this.clockProvider = clockProvider;
        // CommandFactory takes both placeholders, which are bound by this point, plus the clock,
        // the source and the executor.
        Provider commandProvider = new CommandFactory(this.packManagerProvider, this.stateProvider, this.listenerProvider, this.clockProvider, this.packStateProvider, this.progressTrackerProvider, this.sourceProvider, this.executorProvider);
        if (!(commandProvider instanceof CachingProvider)) {
            commandProvider = new CachingProvider(commandProvider);
        }
        this.commandProvider = commandProvider;
        // The created factory is never kept.
        if ((Object) new ServiceFactory(commandProvider, this.contextProvider, 8) instanceof CachingProvider) {
        }
    }
}
