/*
 * Marks the tooltip as seen and passes the repository's Result straight through, so callers handle
 * the success value or failure themselves.
 */
package com.syletia.jobs.employerprofile.gdpr.domain

import androidx.compose.runtime.internal.StabilityInferred
import com.syletia.jobs.employerprofile.gdpr.data.repository.GdprRepository
import javax.inject.Inject

@StabilityInferred(parameters = 0)
public class SetGdprTooltipSeenUseCase
@Inject
constructor(
    private val repository: GdprRepository,
) {
    public suspend operator fun invoke(): Result<Boolean> = repository.setGdprTooltipSeen()
}
