package pl.norravia.android.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Intents for the dialer, the SMS app and this app's system settings page.
 */
object BaseIntentsHelper {

    @JvmStatic
    fun newDialIntent(phoneNo: String): Intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNo, null))

    @JvmStatic
    fun newSMSMessageIntent(phoneNo: String): Intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", phoneNo, null))

    @JvmStatic
    fun generateSettingsIntent(context: Context): Intent = createAppSettingsIntent(context)
}

/**
 * Opens the system settings page of this app, where blocked permissions can be granted.
 */
fun createAppSettingsIntent(context: Context): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
