package com.syletia.chat

import android.location.Location

/** What the chat's map needs from the app: the static-maps key, the URL signer and the device's location. */
interface ChatAppConfig {
    val googleMapsApiToken: String?

    fun signStaticMapUrl(mapUrl: String): String

    suspend fun getLocation(): Location?
}
