package com.syletia.olx.chat

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices
import com.syletia.chat.ChatAppConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The chat map's settings from the app. No file gives the static-maps key, so there is none: the
 * chat then sends and shows no maps (MapHelper gives no map data without a key).
 */
class ChatAppConfigImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : ChatAppConfig {
    override val googleMapsApiToken: String? = null

    override fun signStaticMapUrl(mapUrl: String): String = mapUrl

    /** The device's last known location; null without the permission or a fix. */
    @SuppressLint("MissingPermission")
    override suspend fun getLocation(): Location? = runCatching {
        suspendCancellableCoroutine { continuation ->
            LocationServices.getFusedLocationProviderClient(context).lastLocation
                .addOnSuccessListener { continuation.resume(it) }
                .addOnFailureListener { continuation.resume(null) }
        }
    }.getOrNull()
}
