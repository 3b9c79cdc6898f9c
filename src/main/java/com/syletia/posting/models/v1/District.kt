/*
 * Carries one district record for kotlinx.serialization, with the JSON key city_id mapped to
 * cityId.
 */
package com.syletia.posting.models.v1

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so any key may be absent.
 */
@Serializable
data class District(var id: String? = null,
                    @SerialName("city_id")
                    var cityId: String? = null,
                    var name: String? = null,
                    var lat: String? = null,
                    var lon: String? = null
)
