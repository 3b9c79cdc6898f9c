/*
 * Builds the AccountStatus serializer from every entry plus UNKNOWN.
 */
package com.norravia.delivery.kyc.impl.api

internal object AccountStatusSerializer : EnumDefaultValueSerializer<AccountStatus>(
    AccountStatus.entries,
    AccountStatus.UNKNOWN,
)
