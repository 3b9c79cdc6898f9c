/*
 * Serializable wrapper holding a single OptInStatus under the data field.
 */
package com.norravia.loyaltyhub.impl.model.optin

import kotlinx.serialization.Serializable

@Serializable
data class OptInStatusPayload(
    val data: OptInStatus
)
