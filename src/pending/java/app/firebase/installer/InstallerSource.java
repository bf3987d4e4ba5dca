/*
 * Provides two separate hooks. readInstaller parses the next JSON value through
 * JsonTransform.readValue. getInstallerName asks the PackageManager which package installed this
 * app; ctx must be a Context, a null installer gives an empty string, and any other name is passed
 * through FirebaseCommonRegistrar.a.
 */
package app.firebase.installer;

import android.content.Context;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;

import jsontransform.JsonTransform;

import versioninfo.VersionInfo;

public final class InstallerSource implements VersionInfo.Extractor, JsonTransform.ValueParser {
    public static final InstallerSource INSTANCE = new InstallerSource();
    public static final InstallerSource INSTANCE_JSON = new InstallerSource();

    @Override
    public Object readInstaller(JsonReader reader) throws IOException {
        return JsonTransform.readValue(reader);
    }

    @Override
    public String getInstallerName(Object ctx) {
        Context c = (Context) ctx;
        String raw = c.getPackageManager().getInstallerPackageName(c.getPackageName());
        return raw != null ? FirebaseCommonRegistrar.a(raw) : "";
    }
}
