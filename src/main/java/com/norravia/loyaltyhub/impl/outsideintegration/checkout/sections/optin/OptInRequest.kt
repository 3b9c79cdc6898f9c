/*
 * Serializable request body carrying the shopper's opt-in choice for the order API.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.optin

import kotlinx.serialization.Serializable

@Serializable
data class OptInRequest(
    val accepted: Boolean,
)
