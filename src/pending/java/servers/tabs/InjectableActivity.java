package servers.tabs;

import androidx.lifecycle.ViewModelProvider;

import base.ComponentActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import factories.DefaultViewModelFactories;

import hilt.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class InjectableActivity<V extends ViewBinding> extends ComponentActivity2<V>
        implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager = null;
    public final Object lock = new Object();

    public boolean injected = false;

    public InjectableActivity() {
        super();
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the lock
        // stops two managers being built.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models come from the activity's generated
        // component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
