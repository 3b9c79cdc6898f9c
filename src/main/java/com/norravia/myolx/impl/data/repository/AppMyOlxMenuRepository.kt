/*
 * Builds the account menu by collecting counters and flags, passing them to one creator per
 * section, and joining the sections in a fixed order. For a logged-in user, four lookups run at
 * the same time: service counters, order counters, review show status and employer status. A
 * failure in any of the first three is caught and becomes a null input to its creator. Each
 * section creator decides its own items from the values it receives. getMenuItems skips all
 * user-specific data and returns only the creator for the remaining items.
 */
package com.norravia.myolx.impl.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.common.core.getOrNull
import com.norravia.common.models.fixly.ProviderInfo
import com.norravia.common.models.myolx.CountersResponse
import com.norravia.common.models.myolx.OrderCounters
import com.norravia.myads.counters.AdsCounters
import com.norravia.myolx.impl.data.cache.ServiceCache
import com.norravia.myolx.impl.data.di.CountersCache
import com.norravia.myolx.impl.data.di.OrderCountersCache
import com.norravia.myolx.impl.data.repository.creator.AdsMenuItemsCreator
import com.norravia.myolx.impl.data.repository.creator.DeliveryMenuItemsCreator
import com.norravia.myolx.impl.data.repository.creator.EmployerMenuItemsCreator
import com.norravia.myolx.impl.data.repository.creator.JobsMenuItemsCreator
import com.norravia.myolx.impl.data.repository.creator.LoyaltyHubMenuItemsCreator
import com.norravia.myolx.impl.data.repository.creator.MessagesMenuItemsCreator
import com.norravia.myolx.impl.data.repository.creator.OtherMenuItemsCreator
import com.norravia.myolx.impl.data.repository.creator.PackagesMenuItemsCreator
import com.norravia.myolx.impl.data.repository.creator.PaymentsMenuItemsCreator
import com.norravia.myolx.impl.data.repository.creator.ProfileMenuItemsCreator
import com.norravia.myolx.impl.data.repository.creator.RatingsMenuItemsCreator
import com.norravia.myolx.impl.data.repository.creator.ServicesMenuItemsCreator
import com.norravia.myolx.impl.domain.model.MyOlxMenuItem
import com.norravia.myolx.impl.domain.repository.MyOlxMenuRepository
import com.norravia.sellerreputation.KhonorService
import com.norravia.sellerreputation.domain.model.RatingCounters
import com.norravia.sellerreputation.reviews.ReviewShowStatus
import com.syletia.jobs.candidateprofile.CandidateProfileHelper
import com.syletia.jobs.employerpanel.EmployerPanelHelper
import java.util.Optional
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Two ServiceCache instances with the same shape are told apart by their qualifier annotations.
 * The delivery check is optional, so a build without it still injects.
 */
@StabilityInferred(parameters = 0)
internal class AppMyOlxMenuRepository @Inject constructor(
    @CountersCache
    private val countersServiceCache: ServiceCache<CountersResponse>,
    @OrderCountersCache
    private val orderCountersServiceCache: ServiceCache<OrderCounters>,
    private val khonorService: KhonorService,
    private val adsCreator: AdsMenuItemsCreator,
    private val deliveryCreator: DeliveryMenuItemsCreator,
    private val employerCreator: EmployerMenuItemsCreator,
    private val messagesCreator: MessagesMenuItemsCreator,
    private val ratingsCreator: RatingsMenuItemsCreator,
    private val paymentsCreator: PaymentsMenuItemsCreator,
    private val loyaltyCreator: LoyaltyHubMenuItemsCreator,
    private val jobsCreator: JobsMenuItemsCreator,
    private val packagesCreator: PackagesMenuItemsCreator,
    private val servicesCreator: ServicesMenuItemsCreator,
    private val profileCreator: ProfileMenuItemsCreator,
    private val otherCreator: OtherMenuItemsCreator,
    private val candidateProfileHelper: CandidateProfileHelper,
    private val employerPanelHelper: EmployerPanelHelper,
    @Named("delivery")
    private val isDeliveryAvailable: Optional<suspend () -> Boolean>,
    @Named("SELLER_RATINGS_ENABLED")
    private val sellerRatingsEnabled: Boolean,
    @Named("country_code")
    private val countryCode: String,
) : MyOlxMenuRepository {

    /**
     * Each parameter is passed on unchanged to the creator that needs it. The only exception is
     * adCountersFromAdRepo, which is preferred over the service response when present.
     */
    override suspend fun getLoggedMenuItems(
        userId: String,
        isBusiness: Boolean,
        fixlyInfo: ProviderInfo?,
        adCountersFromAdRepo: AdsCounters?,
        chatUnreadCounter: Int,
        canAccessLoyaltyHub: Boolean,
        showNewBadgeLoyaltyHub: Boolean,
        ratingCounters: RatingCounters?,
    ): List<MyOlxMenuItem> {
        // coroutineScope waits for all four async jobs. If any of them throws an uncaught
        // exception, its siblings are cancelled and the exception leaves this method.
        return coroutineScope {
            val countersDeferred = async {
                // runCatching wraps the result, so a failing cache call gives null through
                // getOrNull instead of aborting the menu build.
                runCatching { countersServiceCache.getData() }
            }
            val c2cDeferred = async {
                runCatching { orderCountersServiceCache.getData() }
            }
            val reviewStatusDeferred = async {
                runCatching { getReviewShowStatus(userId) }
            }
            // This call is not wrapped in runCatching, so an exception here propagates out of the
            // scope.
            val isUserEmployerDeferred = async { candidateProfileHelper.isUserEmployer() }

            // All four jobs were started before the first await, so awaiting them in sequence does
            // not make the lookups run one after another.
            val countersApi = countersDeferred.await().getOrNull()
            val ordersCounters = c2cDeferred.await().getOrNull()
            val reviewShowStatus = reviewStatusDeferred.await().getOrNull()
            val isEmployer = isUserEmployerDeferred.await()

            // Prefer the counters passed in; otherwise build them from the counters service response
            val adsCounters = adCountersFromAdRepo
                ?: countersApi?.data?.ads?.let { ads ->
                    AdsCounters(
                        active = ads.active,
                        waiting = ads.waiting,
                        unpaid = ads.unpaid,
                        moderated = ads.moderated,
                        finished = ads.archive,
                    )
                }

            // adsCounters is null when no counters were passed in and the counters call failed or
            // returned no ads data. The same value also goes to the employer creator.
            val adsItems = adsCreator.createItems(adsCounters)
            // This calls the private function below, not the injected Optional property of the
            // same name.
            val deliveryItems = deliveryCreator.createItems(isDeliveryAvailable(), ordersCounters)
            val loyaltyItems = loyaltyCreator.createItems(canAccessLoyaltyHub, showNewBadgeLoyaltyHub)
            val messagesItems = messagesCreator.createItems(chatUnreadCounter)
            // reviewShowStatus is null either when seller ratings are disabled or when the lookup
            // threw.
            val ratingsItems = ratingsCreator.createItems(userId, reviewShowStatus, ratingCounters)
            val paymentsItems = paymentsCreator.createItems()
            val jobsItems = jobsCreator.createItems()
            // employerParams are computed from the same awaited isEmployer value, so the flag and
            // the params cannot disagree.
            val employerItems = employerCreator.createItems(
                isUserEmployer = isEmployer,
                adsCounter = adsCounters,
                employerParams = employerPanelHelper.getEmployerParams(isEmployer),
            )
            val packagesItems = packagesCreator.createItems(isBusiness)
            val profileItems = profileCreator.createItems()
            val servicesItems = servicesCreator.createItems(fixlyInfo)
            val otherItems = getOtherItems()

            // The order of this sum sets the display order, which differs from the order the
            // sections were built in. For example, employer items come right after ads, and
            // payments come before ratings.
            return@coroutineScope adsItems +
                employerItems +
                deliveryItems +
                loyaltyItems +
                messagesItems +
                paymentsItems +
                ratingsItems +
                jobsItems +
                packagesItems +
                servicesItems +
                profileItems +
                otherItems
        }
    }

    override suspend fun getMenuItems(): List<MyOlxMenuItem> {
        return getOtherItems()
    }

    private fun getOtherItems(): List<MyOlxMenuItem> = otherCreator.createItems()

    /**
     * This runs inside runCatching in the caller, so an exception from khonorService also ends up
     * as null.
     */
    private fun getReviewShowStatus(userId: String): ReviewShowStatus? =
        if (sellerRatingsEnabled) {
            khonorService.getReviewShowStatus(
                brand = BRAND,
                country = countryCode,
                userId = userId,
            )
        } else {
            null
        }

    /**
     * If the optional supplier yields nothing or getOrNull returns null, delivery counts as
     * unavailable.
     */
    private suspend fun isDeliveryAvailable() = isDeliveryAvailable.getOrNull()?.invoke() ?: false

    companion object {
        /**
         * Sent as the brand argument of the review show status lookup.
         */
        const val BRAND = "olx"
    }
}
