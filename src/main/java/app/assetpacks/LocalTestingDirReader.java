/*
 * Holds an application Context and reads the app's manifest meta-data key local_testing_dir.
 * getLocalTestingDir returns null in three cases: the package lookup fails, the app has no
 * meta-data bundle, or the key is absent.
 */
package app.assetpacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.Nullable;

public final class LocalTestingDirReader {
    public final Context context;

    public LocalTestingDirReader(Context context) {
        this.context = context;
    }

    @Nullable
    public static String getLocalTestingDir(Context ctx) {
        ApplicationInfo ai;
        try {
            ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

        Bundle metadata = ai.metaData;
        if (metadata == null) return null;

        return metadata.getString("local_testing_dir");
    }
}
