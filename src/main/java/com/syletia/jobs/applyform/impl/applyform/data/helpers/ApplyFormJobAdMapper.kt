/*
 * Turns an Ad into the apply form's ApplyFormJobAd and builds the tracking parameters for the
 * form. The formatted texts are delegated to the injected ApplyFormJobAdFormattedDetailsMapper.
 */
package com.syletia.jobs.applyform.impl.applyform.data.helpers

import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.parameters.enums.ScopeType
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormJobAd
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormTrackingParams
import com.syletia.jobs.applyform.impl.applyform.domain.model.CandidateProfileDetails
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpBasicInfo
import javax.inject.Inject

internal class ApplyFormJobAdMapper @Inject constructor(
    private val mapper: ApplyFormJobAdFormattedDetailsMapper
) {

    /**
     * Keeps the whole ad beside the copied fields. scopeType falls back to ScopeType.OFFER when
     * the ad has no offer type.
     */
    fun mapAd(ad: Ad) =
        ApplyFormJobAd(
            id = ad.id,
            title = ad.title,
            adParams = ad.params,
            status = ad.status,
            location = ad.location,
            scopeType = ad._offerType ?: ScopeType.OFFER,
            formattedDetails = mapper.mapApplyFormJobsAdFormattedDetails(ad),
            ad = ad
        )

    /**
     * Pairs the ad with the profile completeness and with whether basic info is present, as
     * decided by CpBasicInfo.isCpBasicInfoPresent.
     */
    fun mapApplyFormTrackingParameters(
        ad: Ad,
        candidateProfileDetails: CandidateProfileDetails
    ): ApplyFormTrackingParams {
        val cpCompleteness = candidateProfileDetails.cpCompleteness
        val cpBasicInfo: CpBasicInfo = candidateProfileDetails.basicInfo

        return ApplyFormTrackingParams(
            ad = ad,
            cpCompletenessPercentage = cpCompleteness,
            isBasicInfoSaved = cpBasicInfo.isCpBasicInfoPresent()
        )
    }
}
