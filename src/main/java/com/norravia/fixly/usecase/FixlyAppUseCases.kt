package com.norravia.fixly.usecase

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.norravia.fixly.constants.FixlyConstants
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named

// The services partner's provider app as seen from here: installed or not, its user's identity,
// and the web signup for users without it.

private const val FIXLY_PROVIDER_PACKAGE = "com.fixly.android.provider"

/**
 * True when the provider app is installed and enabled on the device.
 */
class IsFixlyPackageEnabledUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    fun execute(): Boolean = try {
        context.packageManager.getApplicationInfo(FIXLY_PROVIDER_PACKAGE, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Asks the provider app, by an ordered broadcast, for its signed-in user's id; the answer (null
 * when the app gives none) reaches [onUidReceived] through [FixlyAppUidReceiver].
 */
class GetFixlyAppUidUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    fun execute(onUidReceived: (String?) -> Unit) {
        val intent = Intent(ACTION_GET_UID).setPackage(FIXLY_PROVIDER_PACKAGE)
        context.sendOrderedBroadcast(
            intent,
            null,
            FixlyAppUidReceiver(onUidReceived),
            null,
            0,
            null,
            null,
        )
    }

    private companion object {
        const val ACTION_GET_UID = "com.fixly.android.provider.GET_UID"
    }
}

/**
 * The web signup page, with the touch point that led there when there is one.
 */
class GetFixlySignupUrlUseCase @Inject constructor(
    @param:Named(FixlyConstants.FIXLY_WEB_SIGNUP_URL) private val signupUrl: String,
) {
    fun execute(touchPoint: String?): String =
        if (touchPoint == null) {
            signupUrl
        } else {
            Uri.parse(signupUrl).buildUpon().appendQueryParameter("touch_point", touchPoint).build()
                .toString()
        }
}
