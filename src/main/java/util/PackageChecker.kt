package util

import android.content.Context

/** The package names installed on the device. */
object PackageChecker {
    /**
     * On Android 11 and later, package visibility limits this to packages the app may see.
     */
    fun installedPackages(context: Context): Set<String> =
        context.packageManager.getInstalledPackages(0).map { it.packageName }.toSet()
}
