/*
 * Builds the ReturnPresentationStatus serializer from the shared enum serializer, passing every
 * entry and UNKNOWN as the default value.
 */
package com.norravia.delivery.returns.data.serializer

import com.norravia.common.network.EnumDefaultValueSerializer
import com.norravia.delivery.returns.domain.model.ReturnPresentationStatus

object ReturnPresentationStatusSerializer :
    EnumDefaultValueSerializer<ReturnPresentationStatus>(
        values = ReturnPresentationStatus.entries.toTypedArray(),
        defaultValue = ReturnPresentationStatus.UNKNOWN
    )
