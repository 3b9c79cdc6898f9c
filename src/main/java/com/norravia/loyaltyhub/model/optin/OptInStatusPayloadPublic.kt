/*
 * Serializable wrapper that carries one OptInStatus under a single data field.
 */
package com.norravia.loyaltyhub.model.optin

import kotlinx.serialization.Serializable

@Serializable
data class OptInStatusPayloadPublic(
    val data: OptInStatus,
)
