/*
 * Base for activities that take part in Hilt injection. The constructor registers a listener that
 * injects the activity once its context is available, and the activity creates its Hilt component
 * manager lazily to hand out the generated component. The default view-model factory is wrapped by
 * Hilt's activity factory so that view models can be injected.
 */
package servers.tabs;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class InjectableActivity<V extends ViewBinding> extends BaseActivity<V>
        implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager = null;
    public final Object lock = new Object();

    public boolean injected = false;

    public InjectableActivity() {
        super();
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means only one manager is created, even
        // with concurrent first callers.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
