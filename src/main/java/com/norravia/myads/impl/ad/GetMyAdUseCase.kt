/*
 * Loads one of the user's ads by numeric id, works out which actions are available for it, and
 * maps the two into a display model without a banner.
 */
package com.norravia.myads.impl.ad

import com.norravia.common.util.Mockable
import com.norravia.myads.impl.actions.MyAdsActionsProvider
import com.norravia.myads.impl.list.datasource.MyAdsRepository
import com.norravia.myads.impl.model.MyAdModel
import javax.inject.Inject

@Mockable
class GetMyAdUseCase @Inject constructor(
    private val adsRepository: MyAdsRepository,
    private val adsActionsProvider: MyAdsActionsProvider,
) {
    suspend operator fun invoke(adId: Int, isFetchRefreshPrice: Boolean = false): Result<MyAdModel> {
        // An id of zero is rejected before any repository call, and a failure is returned rather
        // than thrown.
        if (adId == 0)
            return Result.failure(IllegalArgumentException("Invalid ad id"))

        // The repository takes the id as a string, and if it fails the mapping block is skipped
        // and the failure passes through unchanged.
        return adsRepository.getAd(adId = adId.toString(), isFetchRefreshPrice)
            .map { ad ->
                val availableActions = adsActionsProvider.createActions(ad)

                return@map map(ad, availableActions, null)
            }
    }
}
