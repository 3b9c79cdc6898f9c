/*
 * Chooses an experiment variant and then fetches candidate profile recommendations for it,
 * returning that Result unchanged.
 */
package com.syletia.jobs.candidateprofile.impl.recommendations

import com.syletia.jobs.candidateprofile.impl.profile.domain.usecases.CandidateProfileUseCases
import com.syletia.jobs.candidateprofile.impl.utils.CandidateProfileLaquesisConfig
import com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation
import javax.inject.Inject

class GetRecommendationsUseCase @Inject constructor(
    private val candidateProfileUseCases: CandidateProfileUseCases
) {

    suspend operator fun invoke(): Result<List<CandidateProfileRecommendation>> {

        val experimentResult = candidateProfileUseCases.getRecommendationsExperiment()
        // A successful remote experiment lookup wins, and its experiment value may be null; any
        // other Result falls back to the locally configured recommendations variant, so a failed
        // lookup still yields recommendations.
        val experimentVariant = if (experimentResult is com.norravia.common.network.Result.Success) {
            CandidateProfileLaquesisConfig.getVariantOfExperiment(experimentResult.data.candidateProfile?.experiment)
        } else {
            CandidateProfileLaquesisConfig.getRecommendationsExperimentVariant()
        }

        return candidateProfileUseCases.getRecommendationsUseCase(experimentVariant)
    }
}
