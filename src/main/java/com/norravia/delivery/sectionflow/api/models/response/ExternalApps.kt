/*
 * Serializable model carrying an optional Android string, which is null when the field is absent.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class ExternalApps(
    val android: String? = null
)
