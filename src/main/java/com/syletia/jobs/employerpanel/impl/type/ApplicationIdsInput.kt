/*
 * Input for listing the applications of one offer. offerId is required, and each filter or sort
 * field defaults to Optional.Absent, which omits it from the request.
 */
package com.syletia.jobs.employerpanel.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Optional

@StabilityInferred(parameters = 0)
data class ApplicationIdsInput(
    val offerId: String,
    val order: Optional<Order?> = Optional.Absent,
    val read: Optional<ApplicationRead?> = Optional.Absent,
    val sortBy: Optional<ApplicationsSortBy?> = Optional.Absent,
    val status: Optional<ApplicationStatus?> = Optional.Absent,
    val statuses: Optional<List<ApplicationStatus>?> = Optional.Absent,
    val withNotes: Optional<Boolean?> = Optional.Absent,
)
