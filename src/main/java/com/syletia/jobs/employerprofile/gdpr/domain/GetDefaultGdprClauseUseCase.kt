/*
 * Gives callers the default clause as a plain nullable string, with getOrNull turning a failed
 * lookup and a missing clause alike into null.
 */
package com.syletia.jobs.employerprofile.gdpr.domain

import androidx.compose.runtime.internal.StabilityInferred
import com.syletia.jobs.employerprofile.gdpr.data.repository.GdprRepository
import javax.inject.Inject

@StabilityInferred(parameters = 0)
public class GetDefaultGdprClauseUseCase
@Inject
constructor(
    private val repository: GdprRepository,
) {
    public suspend operator fun invoke(): String? = repository.getDefaultGdpr().getOrNull()
}
