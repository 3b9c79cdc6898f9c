/*
 * Builds the KycErrorType serializer from every entry, with OTHER given as its default.
 */
package com.norravia.delivery.kyc.impl.api

internal object KycErrorTypeSerializer : EnumDefaultValueSerializer<KycErrorType>(
    KycErrorType.entries,
    KycErrorType.OTHER,
)
