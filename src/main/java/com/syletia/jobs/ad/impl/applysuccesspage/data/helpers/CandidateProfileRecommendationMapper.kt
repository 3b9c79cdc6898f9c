/*
 * Converts recommendation results of a GraphQL query into CandidateProfileRecommendation models
 * for the apply-success page. The public method walks the list and hands each item to private
 * helpers. Those helpers reshape the ad's date, salary and location, and read two text labels out
 * of the ad's parameter list by matching parameter codes. The class keeps no state, so calls can
 * come in any order.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.data.helpers

import androidx.compose.runtime.internal.StabilityInferred
import com.syletia.jobs.ad.impl.CandidateProfileRecommendationsV2Query
import com.syletia.jobs.candidateprofile.model.CandidateProfileLocation
import com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation
import com.syletia.jobs.candidateprofile.model.CandidateProfileSalary
import com.syletia.jobs.candidateprofile.model.CandidateProfileSalaryPeriod
import javax.inject.Inject

/**
 * Has no fields, so one injected instance can map any number of responses.
 */
@StabilityInferred(parameters = 1)
class CandidateProfileRecommendationMapper @Inject constructor() {

    /**
     * A null list gives null and an empty list gives an empty list. Items without an ad are left
     * out, so the result can be shorter than the input.
     */
    fun mapCandidateProfileRecommendations(
        recommendations: List<CandidateProfileRecommendationsV2Query.Recommendation>?
    ): List<CandidateProfileRecommendation>? =
        recommendations?.mapNotNull { mapCandidateProfileRecommendation(it) }

    /**
     * Returns null when the ad is missing, which is what lets the caller's mapNotNull drop the
     * item.
     */
    private fun mapCandidateProfileRecommendation(
        recommendation: CandidateProfileRecommendationsV2Query.Recommendation
    ): CandidateProfileRecommendation? = recommendation.ad?.let { ad ->
        CandidateProfileRecommendation(
            recommendation.adId,
            recommendation.source,
            mapDateTime(ad.addedAt),
            ad.title,
            mapCandidateProfileSalary(ad.salary),
            mapCandidateProfileLocation(ad.location),
            mapWorkingHours(ad.parameters),
            mapContractType(ad.parameters)
        )
    }

    /**
     * City and district are read independently, so either may be null in the result while the
     * other is set.
     */
    private fun mapCandidateProfileLocation(
        location: CandidateProfileRecommendationsV2Query.Location
    ): CandidateProfileLocation = CandidateProfileLocation(
        location.city?.name,
        location.district?.name
    )

    /**
     * A salary bound that is absent stays null rather than becoming zero.
     */
    private fun mapCandidateProfileSalary(
        salary: CandidateProfileRecommendationsV2Query.Salary?
    ): CandidateProfileSalary? = salary?.let {
        CandidateProfileSalary(
            it.from?.value,
            it.to?.value,
            mapSalaryPeriod(it.type),
            it.currency,
        )
    }

    // Keeps date and time up to the seconds, drops the milliseconds and turns a +HHmm offset into +HH:mm;
    // null when the string is too short.
    private fun mapDateTime(addedAt: String) =
        runCatching { addedAt.substring(0, 19) + addedAt.substring(23, 26) + ":" + addedAt.substring(26, 28) }.getOrElse { null }

    /**
     * A null type, value or code gives a null period without calling parse.
     */
    private fun mapSalaryPeriod(type: CandidateProfileRecommendationsV2Query.Type?): CandidateProfileSalaryPeriod? =
        type?.value?.code?.let { CandidateProfileSalaryPeriod.parse(it) }

    /**
     * Picks the first parameter whose code matches, in response order, and uses the label of its
     * first value. No parameters, no match or no values all give null.
     */
    private fun mapWorkingHours(parameters: List<CandidateProfileRecommendationsV2Query.Parameter>?): String? =
        parameters?.firstOrNull {
            when (it.code) {
                // The code "type" is also in the contract list, so a parameter with that code can
                // supply the same label to both fields.
                JOB_PARAM_TYPE, JOB_PARAM_TYPE_TIMING, JOB_PARAM_TYPE_PT, JOB_PARAM_TYPE_BG -> true
                else -> false
            }
        }?.values?.firstOrNull()?.label

    private fun mapContractType(parameters: List<CandidateProfileRecommendationsV2Query.Parameter>?): String? =
        parameters?.firstOrNull {
            when (it.code) {
                JOB_PARAM_CONTRACT, JOB_PARAM_CONTRACT_TYPE, JOB_PARAM_CONTRACT_PT, JOB_PARAM_CONTRACT_RO, JOB_PARAM_CONTRACT_BG -> true
                else -> false
            }
        }?.values?.firstOrNull()?.label

    /**
     * These are the parameter codes the two label lookups compare against, matched exactly and
     * case-sensitively.
     */
    private companion object {
        @Deprecated("use custom enum to parse response")
        const val JOB_PARAM_CONTRACT = "contract"

        @Deprecated("use custom enum to parse response")
        const val JOB_PARAM_CONTRACT_TYPE = "job_type"

        @Deprecated("use custom enum to parse response")
        const val JOB_PARAM_CONTRACT_PT = "tipo_de_contrato"

        @Deprecated("use custom enum to parse response")
        const val JOB_PARAM_CONTRACT_RO = "tip_contract"

        @Deprecated("use custom enum to parse response")
        const val JOB_PARAM_CONTRACT_BG = "type"

        @Deprecated("use custom enum to parse response")
        const val JOB_PARAM_TYPE = "type"

        @Deprecated("use custom enum to parse response")
        const val JOB_PARAM_TYPE_TIMING = "job_timing"

        @Deprecated("use custom enum to parse response")
        const val JOB_PARAM_TYPE_PT = "tipo_de_emprego"

        @Deprecated("use custom enum to parse response")
        const val JOB_PARAM_TYPE_BG = "employment"
    }
}
