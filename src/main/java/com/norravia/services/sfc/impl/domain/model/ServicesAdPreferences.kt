/*
 * Serializable model pairing the adId string with its AdPreferences value.
 */
package com.norravia.services.sfc.impl.domain.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ServicesAdPreferences(
    val adId: String,

    val adPreferences: AdPreferences,
)
