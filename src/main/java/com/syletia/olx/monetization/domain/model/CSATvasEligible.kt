/*
 * Wraps one eligibility flag whose JSON form is handled by CSATvasEligibleSerializer instead of
 * the default serializer.
 */
package com.syletia.olx.monetization.domain.model

import com.syletia.olx.monetization.data.entity.CSATvasEligibleSerializer
import kotlinx.serialization.Serializable

@Serializable(with = CSATvasEligibleSerializer::class)
data class CSATvasEligible(val eligible: Boolean)
