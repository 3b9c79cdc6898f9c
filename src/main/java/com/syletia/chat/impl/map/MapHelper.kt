/*
 * Builds map previews for chat messages, either from the device's current location or from text
 * carrying a "q" coordinate parameter, and turns coordinates back into such link text. Both entry
 * points go through one private builder, which returns null when no token is configured, and any
 * failure also ends in null. The image URL is built lazily for each Context: a night or day
 * template is chosen, filled in and passed through the signer.
 */
package com.syletia.chat.impl.map

import android.content.Context
import android.location.Location
import android.net.Uri
import com.norravia.common.util.Mockable
import com.norravia.ui.common.NightModeUtil
import com.syletia.chat.impl.R
import com.syletia.chat.impl.conversation.newconversation.ChatMessageItem.MapData
import com.syletia.chat.impl.utils.UriHelpers
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject

@Mockable
class MapHelper @Inject constructor(
    private val googleMapToken: String?,
    private val staticMapUrlSigner: (mapUrl: String) -> String,
    private val provideLocation: suspend () -> Location?,
    private val language: String,
) {
    /**
     * A null token turns map previews off, so both public entry points then return null.
     */
    private fun getMapData(latitude: Double, longitude: Double): MapData? = if (googleMapToken == null) {
        null
    } else {
        MapData(latitude, longitude) { context: Context ->
            val map_url = if (NightModeUtil.isUiModeNightConfigEnabled(context = context)) {
                context.getString(
                    R.string.google_map_static_night_url,
                )
            } else {
                context.getString(R.string.google_map_static_url)
            }

            // Template arguments go by position: latitude, longitude, language, token. Locale.US
            // keeps the decimal separator a dot.
            val staticMapUrl = map_url.format(
                Locale.US, latitude, longitude, language, googleMapToken
            )

            staticMapUrlSigner(staticMapUrl)
        }
    }

    suspend fun getMapDataFromCurrentLocation(): MapData? {
        return try {
            provideLocation()?.let {
                getMapData(it.latitude, it.longitude)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            null
        }
    }

    fun getMapDataFromText(text: String): MapData? {
        return try {
            val uri = Uri.parse(text)
            val latLong = with(UriHelpers) { uri.getLatLongFromParameterValueFromUri("q") }
            // Missing or non-numeric coordinates throw here, and the catch turns that into null.
            getMapData(latLong[0].toDouble(), latLong[1].toDouble())
        } catch (error: Throwable) {
            null
        }
    }

    fun getMapFormattedText(latitude: Double, longitude: Double): String {
        // %f prints six decimals, so 48.1, 11.5 becomes q=48.100000,11.500000.
        return MAP_WITH_LOCATION_URL.format(Locale.US, latitude, longitude)
    }

    companion object {
        private const val MAP_WITH_LOCATION_URL =
            "http://maps.google.com?q=%1\$f,%2\$f"
    }
}
