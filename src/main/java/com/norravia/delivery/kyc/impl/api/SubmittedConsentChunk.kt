/*
 * Carries a submitted terms-and-conditions consent flag as a SubmittedChunk, with
 * "terms-and-conditions" as its serial name.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("terms-and-conditions")
internal data class SubmittedConsentChunk(val consent: Boolean) : SubmittedChunk()
