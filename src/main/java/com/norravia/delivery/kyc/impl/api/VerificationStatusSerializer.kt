/*
 * Binds VerificationStatus to EnumDefaultValueSerializer, passing every entry and UNKNOWN as the
 * default value.
 */
package com.norravia.delivery.kyc.impl.api

internal object VerificationStatusSerializer : EnumDefaultValueSerializer<VerificationStatus>(
    entries = VerificationStatus.entries,
    defaultValue = VerificationStatus.UNKNOWN,
)
