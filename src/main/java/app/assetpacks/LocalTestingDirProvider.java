/*
 * A Provider that, on each get, asks its Context provider for a Context and returns the app's
 * local_testing_dir manifest metadata value, or null.
 */
package app.assetpacks;

import android.content.Context;
import androidx.annotation.Nullable;

import javax.inject.Provider;

public final class LocalTestingDirProvider implements Provider {
    public final Provider<Context> contextProvider;

    public LocalTestingDirProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Nullable
    @Override
    public final Object get() {
        Context ctx = contextProvider.get();
        return LocalTestingDirReader.getLocalTestingDir(ctx);
    }
}
