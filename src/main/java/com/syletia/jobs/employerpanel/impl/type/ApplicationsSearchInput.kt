/*
 * Search input with a required phrase. adId and limit default to Absent, so they are left out
 * unless set.
 */
package com.syletia.jobs.employerpanel.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Optional

@StabilityInferred(parameters = 0)
data class ApplicationsSearchInput(
    val adId: Optional<String?> = Optional.Absent,
    val limit: Optional<Int?> = Optional.Absent,
    val phrase: String,
)
