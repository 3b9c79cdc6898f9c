/*
 * Builds the ReportReason serializer from the shared enum serializer, giving it every entry and
 * UNKNOWN as the default.
 */
package com.norravia.delivery.returns.data.serializer

import com.norravia.common.network.EnumDefaultValueSerializer
import com.norravia.delivery.returns.data.model.ReportReason

object ReportReasonSerializer :
    EnumDefaultValueSerializer<ReportReason>(
        values = ReportReason.entries.toTypedArray(),
        defaultValue = ReportReason.UNKNOWN
    )
