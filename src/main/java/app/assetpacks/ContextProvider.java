/*
 * Exposes the Context held by a LocalTestingDirReader as an injectable Provider, read afresh on
 * each get; a null context makes get throw NullPointerException instead of returning null.
 */
package app.assetpacks;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class ContextProvider implements Provider<Context> {
    public final LocalTestingDirReader module;

    public ContextProvider(LocalTestingDirReader module) {
        this.module = module;
    }

    @Override
    public final Context get() {
        Context context = module.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
