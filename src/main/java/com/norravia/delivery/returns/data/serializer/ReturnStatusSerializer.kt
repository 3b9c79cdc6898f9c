/*
 * Builds the ReturnStatus serializer from the shared enum serializer, giving it every entry and
 * UNKNOWN as the default.
 */
package com.norravia.delivery.returns.data.serializer

import com.norravia.common.network.EnumDefaultValueSerializer
import com.norravia.delivery.returns.domain.model.ReturnStatus

object ReturnStatusSerializer :
    EnumDefaultValueSerializer<ReturnStatus>(
        values = ReturnStatus.entries.toTypedArray(),
        defaultValue = ReturnStatus.UNKNOWN
    )
