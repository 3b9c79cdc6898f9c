/*
 * Groups an ad, a completeness percentage and a saved flag as immutable tracking values.
 */
package com.syletia.jobs.applyform.impl.applyform.domain.model

import com.norravia.common.data.openapi.Ad

data class ApplyFormTrackingParams(
    val ad: Ad,
    val cpCompletenessPercentage: Int,
    val isBasicInfoSaved: Boolean
)
