/*
 * Reports whether device location is switched on, choosing the check by API level. From Android P
 * it asks LocationManager. On older releases it reads the secure location-mode setting.
 */
package pl.velvolin.helpers.location

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings

import kotlin.jvm.JvmStatic

import pl.velvolin.helpers.Log

/**
 * This object provide helper methods to handle location settings action
 */
object LocationCompatHelper {
    /**
     * Exposed as a static field for Java callers. The deprecation suppression covers the older
     * setting key.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    val locationSettingsName: String = Settings.Secure.LOCATION_MODE

    /**
     * Checks if location settings are enabled.
     */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A missing LocationManager service counts as disabled.
            context.getSystemService(LocationManager::class.java)?.isLocationEnabled ?: false
        } else {
            @Suppress("DEPRECATION")
            val mode = try {
                Settings.Secure.getInt(
                    context.contentResolver,
                    locationSettingsName
                )
            } catch (e: Settings.SettingNotFoundException) {
                // -1 cannot equal LOCATION_MODE_OFF, so the comparison below then yields true.
                Log.e("LocComHelper", e.message, e)
                // A missing setting is treated as enabled
                -1
            }
            // Any mode other than off counts as enabled, such as sensors-only or battery-saving.
            @Suppress("DEPRECATION")
            mode != Settings.Secure.LOCATION_MODE_OFF
        }
}
