package app.config

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import app.refuel2.AppInfo

/**
 * Build facts of the installed app: the version from the package manager, and the fixed country
 * of this build.
 */
class AppConfig(private val context: Context) {

    /**
     * fullVersion is "versionName (versionCode)", e.g. "2.4.0 (240)".
     */
    fun getAppInfo(): AppInfo {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val versionName = packageInfo.versionName ?: ""
        val versionCode = PackageInfoCompat.getLongVersionCode(packageInfo)
        return AppInfo("se", "SE", versionName, "$versionName ($versionCode)")
    }
}
