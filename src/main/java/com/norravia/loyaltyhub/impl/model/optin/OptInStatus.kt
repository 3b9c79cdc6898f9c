/*
 * Serializable opt-in status with optional opt-in time and variant; fields left out of the input
 * decode as null.
 */
package com.norravia.loyaltyhub.impl.model.optin

import kotlinx.serialization.Serializable

@Serializable
data class OptInStatus(
    val status: OptInStatusValue,
    val optedInAt: String? = null,
    val variant: Variant? = null
) {
    /**
     * A variant pairs its id with a points-per-currency rate and an optional points cap.
     */
    @Serializable
    data class Variant(
        val id: VariantIdValue,
        val pointsPerCurrency: Int,
        val pointsCap: Int? = null
    )
}
