/*
 * Converts the recommendations query's response items into CandidateProfileRecommendation models.
 * The public entry point walks the list, and each item is built from its ad through small helpers
 * for salary, location, date and parameters. The injected country code is the only state shared
 * between calls, and it decides how the "type" parameter is read. Missing nested data becomes null
 * fields rather than errors.
 */
package com.syletia.jobs.candidateprofile.impl.recommendations.helpers

import com.syletia.jobs.candidateprofile.impl.CandidateProfileRecommendationsV2Query
import com.syletia.jobs.candidateprofile.model.CandidateProfileLocation
import com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation
import com.syletia.jobs.candidateprofile.model.CandidateProfileSalary
import com.syletia.jobs.candidateprofile.model.CandidateProfileSalaryPeriod
import javax.inject.Inject
import javax.inject.Named

class CandidateProfileRecommendationMapper @Inject constructor(
    @Named("country_code") val countryCode: String
) {

    private fun mapCandidateProfileLocation(location: CandidateProfileRecommendationsV2Query.Location) =
        CandidateProfileLocation(
            cityName = location.city?.name,
            districtName = location.district?.name
        )

    private fun mapCandidateProfileRecommendation(recommendation: CandidateProfileRecommendationsV2Query.Recommendation): CandidateProfileRecommendation? {
        // Items without an ad are dropped (null); inside run, addedAt, title, salary, location and
        // parameters come from the ad, while adId and source come from the outer recommendation.
        return recommendation.ad?.run {
            CandidateProfileRecommendation(
                adId = recommendation.adId,
                source = recommendation.source,
                addedAt = mapDateTime(addedAt),
                title = title,
                salary = mapCandidateProfileSalary(salary),
                location = mapCandidateProfileLocation(location),
                workingHours = mapWorkingHours(parameters),
                contractType = mapContractType(parameters)
            )
        }
    }

    private fun mapCandidateProfileSalary(salary: CandidateProfileRecommendationsV2Query.Salary?) =
        salary?.let {
            CandidateProfileSalary(
                from = it.from?.value,
                to = it.to?.value,
                period = mapSalaryPeriod(it.type),
                currency = it.currency
            )
        }

    /**
     * Takes the first matching parameter's first value label. With countryCode "bg", a "type"
     * parameter also counts as the contract type. Null parameters, no match or empty values give
     * null.
     */
    private fun mapContractType(parameters: List<CandidateProfileRecommendationsV2Query.Parameter>?): String? =
        parameters?.find { parameter ->
            JOB_CONTRACT_KEYS.contains(parameter.code) ||
                    (JOB_PARAM_CONTRACT_BG == parameter.code && countryCode == COUNTRY_KEY_BG)
        }?.values?.firstOrNull()?.label

    /**
     * Keeps characters 0–18 (up to seconds) and drops 19–22. It then inserts a colon into the
     * four-character offset, so input ending in seconds then ".123+0100" ends in "+01:00". Input
     * shorter than 28 characters throws inside runCatching, which turns the throw into null.
     */
    private fun mapDateTime(addedAt: String) =
        runCatching {
            addedAt.substring(0, 19) + addedAt.substring(
                23,
                26
            ) + ":" + addedAt.substring(26, 28)
        }.getOrNull()

    private fun mapSalaryPeriod(type: CandidateProfileRecommendationsV2Query.Type?): CandidateProfileSalaryPeriod? {
        return type?.value?.code?.let { CandidateProfileSalaryPeriod.parse(it) }
    }

    /**
     * This check mirrors mapContractType. "type" counts as working hours except when countryCode
     * is "bg", so the same parameter never fills both fields.
     */
    private fun mapWorkingHours(parameters: List<CandidateProfileRecommendationsV2Query.Parameter>?): String? =
        parameters?.find { parameter ->
            JOB_WORKING_HOURS_KEYS.contains(parameter.code) &&
                    !(JOB_PARAM_TYPE == parameter.code && countryCode == COUNTRY_KEY_BG)
        }?.values?.firstOrNull()?.label

    fun mapCandidateProfileRecommendations(recommendations: List<CandidateProfileRecommendationsV2Query.Recommendation>?):
            List<CandidateProfileRecommendation>? {
        // A null list gives null, and an empty list gives an empty list. Input order is kept, and
        // items dropped by mapCandidateProfileRecommendation leave no gap.
        return recommendations?.let {
            mutableListOf<CandidateProfileRecommendation>().apply {
                for (recommendation in recommendations) {
                    mapCandidateProfileRecommendation(recommendation)?.let(::add)
                }
            }
        }
    }

    private companion object {
        @Deprecated(message = "Temporary workaround to support BG/UA experiment. Unhardcode as soon as experiment finishes.")
        const val JOB_PARAM_CONTRACT_PT = "tipo_de_contrato"
        @Deprecated(message = "Temporary workaround to support BG experiment. Unhardcode as soon as experiment finishes.")
        const val JOB_PARAM_CONTRACT_BG = "type"
        @Deprecated(message = "Temporary workaround to support UA experiment. Unhardcode as soon as experiment finishes.")
        const val JOB_PARAM_CONTRACT_UA = "job_type"
        @Deprecated(message = "Temporary workaround to support PL experiment. Unhardcode as soon as experiment finishes.")
        const val JOB_PARAM_CONTRACT = "agreement"
        @Deprecated(message = "Temporary workaround to support RO experiment. Unhardcode as soon as experiment finishes.")
        const val JOB_PARAM_CONTRACT_RO = "tip_contract"
        /**
         * The contract-type codes accepted for every country; "type" is added separately, only for
         * "bg".
         */
        val JOB_CONTRACT_KEYS = listOf(
            JOB_PARAM_CONTRACT,
            JOB_PARAM_CONTRACT_RO,
            JOB_PARAM_CONTRACT_UA,
            JOB_PARAM_CONTRACT_PT
        )

        @Deprecated(message = "Temporary workaround to support BG/UA experiment. Unhardcode as soon as experiment finishes.")
        const val JOB_PARAM_TYPE_PT = "tipo_de_emprego"
        @Deprecated(message = "Temporary workaround to support BG experiment. Unhardcode as soon as experiment finishes.")
        const val JOB_PARAM_TYPE_BG = "employment"
        @Deprecated(message = "Temporary workaround to support UA experiment. Unhardcode as soon as experiment finishes.")
        const val JOB_PARAM_TYPE_UA = "job_timing"
        @Deprecated(message = "Temporary workaround. Unhardcode as soon as experiment finishes.")
        const val JOB_PARAM_TYPE = "type"
        /**
         * JOB_PARAM_TYPE is "type", the same code as JOB_PARAM_CONTRACT_BG, so mapWorkingHours
         * must exclude it for "bg".
         */
        val JOB_WORKING_HOURS_KEYS = listOf(
            JOB_PARAM_TYPE,
            JOB_PARAM_TYPE_UA,
            JOB_PARAM_TYPE_PT,
            JOB_PARAM_TYPE_BG
        )

        /**
         * Compared exactly against the injected country_code, so case matters.
         */
        @Deprecated(message = "Temporary workaround to support BG/UA/PT experiment. Unhardcode as soon as experiment finishes.")
        const val COUNTRY_KEY_BG = "bg"
    }
}
