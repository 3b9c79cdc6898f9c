/*
 * Builds the model for the account screen. With no locally stored user profile it returns only the
 * logged-out menu. With a profile it starts the remote lookups side by side inside one coroutine
 * scope, waits for each, and feeds the results to the menu repository and the two mappers. Most
 * lookups fall back to null or a default when they fail.
 */
package com.norravia.myolx.impl.domain.usecase

import com.norravia.common.models.fixly.ProviderInfo
import com.norravia.fixly.FixlyServicesProvider
import com.norravia.loyaltyhub.networking.LoyaltyHubBadgeRepository
import com.norravia.loyaltyhub.networking.LoyaltyHubServiceAccessRepository
import com.norravia.myads.counters.AdsCountersRepository
import com.norravia.myolx.impl.domain.mapper.MyOlxHeaderConfigMapper
import com.norravia.myolx.impl.domain.mapper.MyOlxInfoMapper
import com.norravia.myolx.impl.domain.model.MyOlxInfoModel
import com.norravia.myolx.impl.domain.repository.MyOlxMenuRepository
import com.norravia.sellerreputation.domain.repository.RatingCountersRepository
import com.norravia.useraccounts.profile.data.repository.DiscountRepository
import com.norravia.useraccounts.profile.data.repository.UserProfileRepository
import com.norravia.useraccounts.profile.data.repository.WalletRepository
import com.syletia.chat.ChatHelper
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class GetMyOlxInfoUseCase @Inject constructor(
    private val userProfileRepository: UserProfileRepository,
    private val walletRepository: WalletRepository,
    private val myOlxMenuRepository: MyOlxMenuRepository,
    private val discountRepository: DiscountRepository,
    private val adsCountersRepository: AdsCountersRepository,
    private val fixlyServicesProvider: FixlyServicesProvider,
    private val myOlxInfoMapper: MyOlxInfoMapper,
    private val myOlxHeaderConfigMapper: MyOlxHeaderConfigMapper,
    private val loyaltyHubServiceAccessRepository: LoyaltyHubServiceAccessRepository,
    private val loyaltyHubBadgeRepository: LoyaltyHubBadgeRepository,
    private val chatHelper: ChatHelper,
    private val ratingCountersRepository: RatingCountersRepository,
) {
    /**
     * Every async below is a child of this coroutineScope, so the call returns only after all of
     * them finish. A throw from one not wrapped in runCatching (ads counters, access status,
     * badge) fails the whole call.
     */
    suspend operator fun invoke(): MyOlxInfoModel = coroutineScope {
        val userProfile = userProfileRepository.getLocalUserProfile()
        if (userProfile == null) {
            MyOlxInfoModel.LoggedOut(myOlxMenuRepository.getMenuItems())
        } else {
            val fixlyInfo = async {
                runCatching { getFixlyInfo() }
            }
            // runCatching keeps a failed remote call as a Result here instead of cancelling the
            // sibling lookups.
            val wallet = async { runCatching { walletRepository.getUserWallet() } }
            val discountTime = async { runCatching { discountRepository.getRemainingDiscountTime(userProfile.id) } }
            val adsCountersModel = async { adsCountersRepository.getAdsCounters() }
            val loyaltyHubAccessStatus = async { loyaltyHubServiceAccessRepository.getAccessStatus(userProfile.id) }
            val shouldShowNewBadge = async { loyaltyHubBadgeRepository.showBadge(userProfile.id) }
            val ratingCounterModel = async { runCatching { ratingCountersRepository.getCounters() } }

            // The argument to getOrDefault is evaluated before the check, so the local wallet is
            // read even when the remote wallet call succeeds.
            val userWallet = wallet.await().getOrDefault(walletRepository.getLocalUserWallet())
            val fixly = fixlyInfo.await().getOrNull()
            val discountInfo = discountTime.await().getOrNull()
            val adsCounters = adsCountersModel.await().getOrNull()
            val hasLoyaltyHubAccess = loyaltyHubAccessStatus.await()
            // The && skips awaiting the badge when there is no access. For example, access false
            // gives false whatever the badge returns, though that lookup still runs to completion.
            val showNewBadge = hasLoyaltyHubAccess && shouldShowNewBadge.await().getOrDefault(false)
            val ratingCounter = ratingCounterModel.await().getOrNull()

            // Awaiting right away makes this step run in sequence. The unread chat count is read
            // once at this point.
            val tiles = async {
                myOlxMenuRepository.getLoggedMenuItems(
                    userProfile.id,
                    userProfile.isBusiness,
                    fixly,
                    adsCounters,
                    chatHelper.unreadCounter.value,
                    hasLoyaltyHubAccess,
                    showNewBadge,
                    ratingCounter
                )
            }.await()

            MyOlxInfoModel.LoggedIn(
                myOlxInfoMapper.map(userProfile, userWallet),
                myOlxHeaderConfigMapper.map(discountInfo, fixly),
                tiles
            )
        }
    }

    /**
     * Returns null when the enabled-services check is false, so provider info is fetched only for
     * enabled accounts.
     */
    private suspend fun getFixlyInfo(): ProviderInfo? {
        return if (fixlyServicesProvider.hasEnabledServicesStatus()) {
            fixlyServicesProvider.providerInfo()
        } else {
            null
        }
    }
}
