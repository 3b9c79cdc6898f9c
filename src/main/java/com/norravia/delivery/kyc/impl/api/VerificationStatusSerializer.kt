package com.norravia.delivery.kyc.impl.api

/**
 * Maps any value not among the entries to UNKNOWN, so new server statuses still parse.
 */
object VerificationStatusSerializer : EnumDefaultValueSerializer<VerificationStatus>(
    values = VerificationStatus.entries,
    default = VerificationStatus.UNKNOWN,
)
