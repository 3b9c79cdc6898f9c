/*
 * Holds a report's serialized presentation: a status key decoded into the domain status type by a
 * custom serializer, plus a nested controls object.
 */
package com.norravia.delivery.returns.data.model

import com.norravia.delivery.returns.data.serializer.ReportPresentationStatusSerializer
import com.norravia.delivery.returns.domain.model.ReportPresentationStatus
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiReportPresentation(
    @Serializable(with = ReportPresentationStatusSerializer::class)
    val statusKey: ReportPresentationStatus,
    val controls: ApiReportControls,
) {

    /**
     * The flag has no default, so decoding fails if it is absent from the controls object.
     */
    @Serializable
    data class ApiReportControls(
        val viewClaimEnabled: Boolean,
    )
}
