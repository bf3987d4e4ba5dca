package app.subscribe;

import androidx.lifecycle.n0_2;

import c5.ComponentActivity2;

import app.hilt.viewmodel.HiltViewModelFactories;

import pe.GeneratedComponentHolder;

import androidx.viewbinding.ViewBinding;

public abstract class SubscribeActivityBase<V extends ViewBinding> extends ComponentActivity2<V> implements GeneratedComponentHolder {
	public final Object componentLock = new Object();
	/**
	 * Volatile, so the double-checked creation below publishes a fully built manager.
	 */
	public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
	/**
	 * Read and set by SubscribeInjector; it is not volatile, so main-thread use is assumed.
	 */
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		// The second check under the lock means only one manager is ever created.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new dagger.hilt.android.internal.managers.a_2(this);
				}
			}
		}
		return componentManager.f();
	}

	public SubscribeActivityBase() {
		// The injector is bound to this activity before any subclass constructor body runs.
		n(new SubscribeInjector(this));
	}

	@Override
	public n0_2.b_2 p() {
		return HiltViewModelFactories.createFactory(this, super.p());
	}
}
