/*
 * Serializable configuration holding a list of City values.
 */
package pl.velvolin.features.safedeal.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class BuyerConfig(
    val cities: List<City>,
)
