/*
 * Builds the ViewModelProvider.Factory for an activity. createFactory gets a FactoryBuilder from
 * the activity's FactoryEntryPoint and passes it the activity as saved-state owner, the intent
 * extras as default arguments, and the caller's delegate. FactoryBuilder.build falls back to a
 * SavedStateViewModelFactory when no delegate is given and wraps the result in a
 * HiltViewModelFactory together with the key set and the component builder.
 */
package app.hilt.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;
import java.util.Set;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.EntryPoints;

public final class HiltViewModelFactories {

    /** Returns a new factory that supports injection into @HiltViewModel-annotated classes. */
    public static ViewModelProvider.Factory createFactory(
        ComponentActivity activity, ViewModelProvider.Factory delegate) {
    FactoryBuilder factoriesBuilder =
        EntryPoints
            .get(activity, FactoryEntryPoint.class)
            .getFactoryBuilder();
    // A null builder fails here with NullPointerException rather than later inside build.
    Objects.requireNonNull(factoriesBuilder);

    // Passes null extras when the activity has no intent.
    return factoriesBuilder.build(
        activity,
        activity.getIntent() != null ? activity.getIntent().getExtras() : null,
        delegate);
    }

    /** Entry point used by the Activity for obtaining the factory builder. */
    public interface FactoryEntryPoint {
        FactoryBuilder getFactoryBuilder();
    }

    /** The builder for producing a HiltViewModelFactory. */
    public static final class FactoryBuilder {
        public final Application application;

        /**
         * Class names of the view models built through the component's provider map; every other
         * class goes to the secondary factory.
         */
        public final Set<String> keys;

        public final ViewModelComponentBuilder viewModelComponentBuilder;

        public FactoryBuilder(
                Application application, Set<String> keys, ViewModelComponentBuilder viewModelComponentBuilder) {
            this.application = application;
            this.keys = keys;
            this.viewModelComponentBuilder = viewModelComponentBuilder;
        }

        public final ViewModelProvider.Factory build(
                SavedStateRegistryOwner owner,
                Bundle defaultArgs,
                ViewModelProvider.Factory primaryFactory) {

            // With no primaryFactory, the remaining classes get a SavedStateViewModelFactory built
            // from this builder's application.
            ViewModelProvider.Factory secondaryFactory =
                    primaryFactory == null
                            ? new SavedStateViewModelFactory(application, owner, defaultArgs)
                            : primaryFactory;
            return new HiltViewModelFactory(owner, defaultArgs, keys, secondaryFactory, viewModelComponentBuilder);
        }
    }

}
