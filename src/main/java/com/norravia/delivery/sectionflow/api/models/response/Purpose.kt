/*
 * Serializable model holding an id and two link strings; all three fields are required when
 * decoding.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class Purpose(
    val id: String,
    val link: String,
    val termsAndConditionsLink: String,
)
