/*
 * Takes the action data of a recommended ad that was tapped and passes it to the fragment, which
 * opens the recommended ad activity.
 */
package com.syletia.jobs.ad.impl.jobad.ui

import com.syletia.jobs.ad.impl.recommendations.domain.model.JobAdRecommendationActionData

internal class SetupViewRecommendedAdAction(private val receiver: JobAdFragment) :
    (JobAdRecommendationActionData) -> Unit {
    override fun invoke(recommendedAd: JobAdRecommendationActionData) {
        receiver.openRecommendedAdActivity(recommendedAd)
    }
}
