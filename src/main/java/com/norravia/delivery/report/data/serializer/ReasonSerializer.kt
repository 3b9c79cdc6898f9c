/*
 * Configures the shared enum serializer for Reason, with all its entries as values and UNKNOWN as
 * the default.
 */
package com.norravia.delivery.report.data.serializer

import com.norravia.common.network.EnumDefaultValueSerializer
import com.norravia.delivery.report.domain.model.Reason

internal object ReasonSerializer :
    EnumDefaultValueSerializer<Reason>(
        values = Reason.entries.toTypedArray(),
        defaultValue = Reason.UNKNOWN
    )
