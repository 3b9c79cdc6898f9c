/*
 * Configures the shared enum serializer for DisputeStatus, passing every entry as the values and
 * UNKNOWN as the default value.
 */
package com.norravia.delivery.report.data.serializer

import com.norravia.common.network.EnumDefaultValueSerializer
import com.norravia.delivery.report.domain.model.DisputeStatus

internal object DisputeStatusSerializer :
    EnumDefaultValueSerializer<DisputeStatus>(
        values = DisputeStatus.entries.toTypedArray(),
        defaultValue = DisputeStatus.UNKNOWN
    )
