/*
 * Hilt-style activity base: it lazily builds one ActivityComponentManager, registers a
 * SubscribeInjector in the constructor so injection runs once the context is available, and routes
 * default ViewModel creation through Hilt's activity factory.
 */
package app.subscribe;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class SubscribeActivityBase<V extends ViewBinding> extends BaseActivity<V> implements GeneratedComponentManager<Object> {
	public final Object componentLock = new Object();
	public volatile ActivityComponentManager componentManager;
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		// Double-checked locking on the volatile field means only one manager is created when
		// threads race.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	public SubscribeActivityBase() {
		addOnContextAvailableListener(new SubscribeInjector(this));
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
