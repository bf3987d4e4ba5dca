/*
 * Base fragment for Hilt injection. On attach it wraps the host context in a Hilt context wrapper,
 * then injects the fragment once through a lazily built fragment component. getContext and the
 * layout inflater both go through that wrapper. The wrapper is kept across attaches, so
 * re-attaching to a different activity is rejected.
 */
package servers.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.ComponentFragment;

import com.bratevex.master.ui.servers.VpsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

/**
 * The injectable version of {@link ComponentFragment}.
 *
 */
public abstract class InjectableFragment<V extends ViewBinding> extends ComponentFragment<V> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        if (contextWrapper != null) {
            Context c = contextWrapper;
            // Unwraps context wrappers until an Activity or a non-wrapper is reached, giving the
            // activity the stored wrapper was built on.
            for (; c instanceof ContextWrapper && !(c instanceof Activity); c = ((ContextWrapper) c).getBaseContext());
            if (c != activity) {
                sameActivity = false;
            }
        }
        // Throws when an earlier attach used another activity, because the cached wrapper would
        // still point at the old one.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so views inflated for this fragment see the Hilt context wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }

    public void inject() {
        // Both onAttach overloads call this, and the flag limits injection to one call. The casts
        // require a VpsFragment with a VpsFragmentComponent.
        if (!injected) {
            injected = true;
            VpsFragmentComponent component = (VpsFragmentComponent) generatedComponent();
            component.injectVpsFragment((VpsFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before attach, when no wrapper exists yet. Otherwise it returns the
        // wrapper, creating it on demand.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

}
