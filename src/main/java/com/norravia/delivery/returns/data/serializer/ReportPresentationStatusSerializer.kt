/*
 * Supplies the shared enum serializer with all ReportPresentationStatus entries, passed by
 * position as values and then UNKNOWN as the default.
 */
package com.norravia.delivery.returns.data.serializer

import com.norravia.common.network.EnumDefaultValueSerializer
import com.norravia.delivery.returns.domain.model.ReportPresentationStatus

object ReportPresentationStatusSerializer : EnumDefaultValueSerializer<ReportPresentationStatus>(
    ReportPresentationStatus.entries.toTypedArray(),
    ReportPresentationStatus.UNKNOWN
)
