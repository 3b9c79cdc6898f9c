/*
 * Loads one of the user's ads by numeric id from the repository and converts it into the screen
 * model together with its available actions.
 */
package com.norravia.myads.ad

import com.norravia.common.util.Mockable
import com.norravia.myads.actions.MyAdsActionsProvider
import com.norravia.myads.list.datasource.MyAdsRepository
import com.norravia.myads.model.MyAdModel
import javax.inject.Inject

@Mockable
open class GetMyAdUseCase @Inject constructor(
    private val adsRepository: MyAdsRepository,
    private val adsActionsProvider: MyAdsActionsProvider
) {

    open suspend operator fun invoke(adId: Int): Result<MyAdModel> {
        // A zero id is rejected before any repository call and comes back as a failed Result
        // instead of an exception.
        if (adId == 0) {
            return Result.failure(IllegalArgumentException("Invalid ad id"))
        }

        return adsRepository.getAd(adId.toString()).map {
            it.map(adsActionsProvider.createActions(it))
        }
    }
}
