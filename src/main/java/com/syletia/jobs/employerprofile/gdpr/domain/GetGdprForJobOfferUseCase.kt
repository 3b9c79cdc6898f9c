/*
 * Looks up the clause attached to one job offer by id and returns it as a nullable string, with
 * getOrNull turning any repository failure into null.
 */
package com.syletia.jobs.employerprofile.gdpr.domain

import androidx.compose.runtime.internal.StabilityInferred
import com.syletia.jobs.employerprofile.gdpr.data.repository.GdprRepository
import javax.inject.Inject

@StabilityInferred(parameters = 0)
public class GetGdprForJobOfferUseCase
@Inject
constructor(
    private val repository: GdprRepository,
) {
    public suspend operator fun invoke(id: String): String? = repository.getGdprForJobOffer(id).getOrNull()
}
