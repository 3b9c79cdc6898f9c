/*
 * Null-safe extensions on an optional Ad. The readers fall back to null or false along a null
 * chain, and the setters do nothing on a null ad.
 */
package com.syletia.olx.jobs.utils

import com.norravia.common.data.account.SocialAccountType
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.SourceType

fun Ad?.getJobsSocialNetworkAccountType(): SocialAccountType? =
    this?.user?.socialNetworkAccountType

fun Ad?.isBusinessJobsAdPage(): Boolean {
    val adPromotion = this?.adPromotion
    return adPromotion?.isBusinessAdPage ?: false
}

fun Ad?.setCampaignSource(campaignSource: String) {
    this?.campaignSource = campaignSource
}

fun Ad?.setRecommendedSource()  {
    this?.adListSource = SourceType.RECOMMENDED
}
