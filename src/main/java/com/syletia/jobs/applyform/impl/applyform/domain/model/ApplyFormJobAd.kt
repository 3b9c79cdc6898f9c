package com.syletia.jobs.applyform.impl.applyform.domain.model

import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.AdLocation
import com.norravia.common.data.openapi.parameters.AdParam
import com.norravia.common.data.openapi.AdStatus
import com.norravia.common.data.openapi.parameters.enums.ScopeType

/**
 * The job ad that the apply form is opened for, with its display strings; the ad itself is kept
 * to hand on to the next screen and to tracking.
 */
data class ApplyFormJobAd(
    val id: String,
    val title: String,
    val adParams: List<AdParam>,
    val status: AdStatus?,
    val location: AdLocation,
    val scopeType: ScopeType,
    val formattedDetails: ApplyFormJobAdFormattedDetails,
    val ad: Ad,
)
