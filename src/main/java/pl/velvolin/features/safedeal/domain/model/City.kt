/*
 * Serializable city record pairing a string identifier with a display name.
 */
package pl.velvolin.features.safedeal.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class City(
    val id: String,
    val name: String,
)
