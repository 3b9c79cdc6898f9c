package com.norravia.delivery.pl.impl.domain.models.v2

import com.norravia.common.network.EnumDefaultValueSerializer

/**
 * Maps any account status value not among the enum entries to UNKNOWN instead of failing decoding.
 */
internal object AccountStatusSerializer :
    EnumDefaultValueSerializer<AccountStatus>(
        values = AccountStatus.entries.toTypedArray(),
        defaultValue = AccountStatus.UNKNOWN
    )
