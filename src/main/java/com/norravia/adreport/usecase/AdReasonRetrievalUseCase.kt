/*
 * Loads the ad report reasons with one repository call, and makes a second call whose result is
 * returned instead when the first fails or names a non-blank experiment.
 */
package com.norravia.adreport.usecase

import com.norravia.adreport.data.model.AdReportReasonModel
import com.norravia.adreport.data.repository.AdReasonRepository
import com.norravia.common.core.helpers.ExperimentHelper

import javax.inject.Inject

internal class AdReasonRetrievalUseCase @Inject constructor(
    private val adReasonRepository: AdReasonRepository,
    private val experimentHelper: ExperimentHelper
) {
    suspend operator fun invoke(): Result<AdReportReasonModel> {
        val firstTriedResult = adReasonRepository.retrieveReasons()
        val model = firstTriedResult.getOrNull()
        val experimentId = model?.experiment?.id
        // A loaded model without an experiment is final; otherwise fetch again, with the variant if there is one
        return if (model != null && (experimentId == null || experimentId.isBlank())) {
            firstTriedResult
        } else {
            // If the first call failed, experimentId is null, so this repeats the call with a null
            // variant; with an experiment id, the helper's raw variant for that id is passed.
            adReasonRepository.retrieveReasons(
                experimentVariant = experimentId?.let { experimentHelper.getRawExperimentVariant(it) }
            )
        }
    }
}
