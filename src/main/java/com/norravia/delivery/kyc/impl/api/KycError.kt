/*
 * Error payload whose type field is read and written through KycErrorTypeSerializer.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.Serializable

@Serializable
internal data class KycError(
    @Serializable(KycErrorTypeSerializer::class)
    val type: KycErrorType
)
