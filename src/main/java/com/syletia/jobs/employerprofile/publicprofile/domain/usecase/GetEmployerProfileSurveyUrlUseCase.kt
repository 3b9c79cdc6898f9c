package com.syletia.jobs.employerprofile.publicprofile.domain.usecase

import com.norravia.common.core.Country
import javax.inject.Inject

/**
 * The feedback survey about employer profiles, on the jobs site of the app's country.
 */
class GetEmployerProfileSurveyUrlUseCase @Inject constructor(
    private val country: Country,
) {
    operator fun invoke(): String? = country.code.takeIf { it.isNotEmpty() }?.let { "https://jobs.olx.$it/employer-profile/survey" }
}
