/*
 * Decodes one ad's preferences entry: the JSON key offerID fills adId, and a missing preferences
 * key leaves adPreferencesResponse null.
 */
package com.norravia.services.sfc.impl.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ServicesAdPreferencesResponse(
    @SerialName("offerID")
    val adId: String,
    @SerialName("preferences")
    val adPreferencesResponse: AdPreferencesResponse? = null
)
