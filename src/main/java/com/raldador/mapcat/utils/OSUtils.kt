/*
 * Opens a settings page where the user can let the app start in the background. It tries the first
 * vendor auto-start page this phone can resolve, then the app's details page, then the general
 * settings.
 */
package com.raldador.mapcat.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object OSUtils {
    private val autoStartPages = listOf(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
    )

    /**
     * The vendor's auto-start manager when the phone has one, else the app's details page.
     */
    fun startAutoStartPage(activity: Activity) {
        // Pages are tried in list order. A page that resolves but throws on start is skipped, and
        // the next one is tried.
        for (component in autoStartPages) {
            val intent = Intent().setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(activity.packageManager) != null) {
                try {
                    activity.startActivity(intent)
                    return
                } catch (e: Exception) {
                }
            }
        }
        startSystemSettingPage(activity)
    }

    /**
     * The app's details page in the system settings.
     */
    fun startSystemSettingPage(activity: Activity) {
        // The package URI names this app, so the details page opens on this app.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            // If the details page cannot be started, the general settings page is opened; an
            // exception from this call goes up to the caller.
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}
