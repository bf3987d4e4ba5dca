/*
 * Routes view-model creation by class name. Names in keySet go through savedStateFactory, which
 * builds a view-model component around the SavedStateHandle and looks up a Provider in that
 * component's map. All other classes go to delegate. The component builder passed in must be an
 * ApplicationComponent.ViewModelComponentBuilder, because the anonymous factory casts it.
 */
package app.hilt.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import app.di.ApplicationComponent;

import androidx.lifecycle.viewmodel.CreationExtras;

import javax.inject.Provider;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.EntryPoints;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    public final Set<String> keySet;
    public final ViewModelProvider.Factory delegate;
    public final AbstractSavedStateViewModelFactory savedStateFactory;

    public HiltViewModelFactory(
            SavedStateRegistryOwner owner,
            Bundle defaultArgs,
            Set<String> keySet,
            ViewModelProvider.Factory delegate,
            ViewModelComponentBuilder componentProvider) {
        this.keySet = keySet;
        this.delegate = delegate;

        // AbstractSavedStateViewModelFactory creates the SavedStateHandle from owner and
        // defaultArgs and passes it to the create below.
        this.savedStateFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @Override
            public <T extends ViewModel> T create(
                    String key, Class<T> modelClass, SavedStateHandle handle) {


                ApplicationComponent.ViewModelComponentBuilder viewModelComponentBuilder = (ApplicationComponent.ViewModelComponentBuilder) componentProvider;
                Objects.requireNonNull(viewModelComponentBuilder);

                // The handle is stored on the shared builder before the component is built, and
                // each call overwrites it.
                viewModelComponentBuilder.savedStateHandle = handle;
                // A new ViewModelComponent is built on every call, so each view model gets a
                // component carrying its own handle.
                ViewModelMapEntryPoint entryPoint=EntryPoints.get(
                        new ApplicationComponent.ViewModelComponent(
                                viewModelComponentBuilder.applicationComponent,
                                viewModelComponentBuilder.activityRetainedComponent,
                                handle),
                        ViewModelMapEntryPoint.class);
                Map<String, Provider<ViewModel>> providerMap =
                                entryPoint.getViewModelProviders();


                // Providers are keyed by the fully qualified class name, the same form keySet is
                // checked with, so a class listed in keySet but missing from the map ends in the
                // IllegalStateException below.
                Provider<ViewModel> viewModelProvider = providerMap.get(modelClass.getName());
                if (viewModelProvider == null) {
                    throw new IllegalStateException(
                        "Expected the @HiltViewModel-annotated class '"
                            + modelClass.getName()
                            + "' to be available in the multi-binding of @HiltViewModelMap but none"
                            + " was found.");
                }

                return (T) viewModelProvider.get();
            }
        };
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

    return keySet.contains(modelClass.getName())
            ? savedStateFactory.create(modelClass)
            : delegate.create(modelClass);
}

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    public interface ViewModelMapEntryPoint {
        Map<String, Provider<ViewModel>> getViewModelProviders();
    }

}
