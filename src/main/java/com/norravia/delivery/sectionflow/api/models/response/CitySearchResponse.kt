/*
 * Serializable holder for a search reply that lists City entries under the addresses key.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class CitySearchResponse(
    val addresses: List<City>,
)
