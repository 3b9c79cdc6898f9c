/*
 * Tells whether the GDPR tooltip was seen, by asking the repository directly.
 */
package com.syletia.jobs.employerprofile.gdpr.domain

import com.syletia.jobs.employerprofile.gdpr.data.repository.GdprRepository
import javax.inject.Inject

class GetGdprTooltipSeenUseCase @Inject constructor(
    private val repository: GdprRepository,
) {
    suspend operator fun invoke(): Boolean = repository.getGdprTooltipSeen()
}
