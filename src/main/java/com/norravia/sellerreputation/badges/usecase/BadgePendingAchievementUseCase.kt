/*
 * Fetches a user's badge information from the REST service, maps it to the badge model and asks
 * the badge controller which badges count as newly achieved. A failure yields an empty list.
 */
package com.norravia.sellerreputation.badges.usecase

import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.sellerreputation.KhonorService
import com.norravia.sellerreputation.badges.Badge
import com.norravia.sellerreputation.badges.BadgesController
import com.norravia.sellerreputation.badges.mapToModel
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.withContext

class BadgePendingAchievementUseCase @Inject internal constructor(
    private val badgeController: BadgesController,
    private val dispatchers: AppCoroutineDispatchers,
    private val restApi: KhonorService
) {

    suspend fun fetchPendingAchievements(
        userId: String,
        countryCode: String
    ): List<Badge> {
        // Any failure in the request, mapping or badge lookup returns an empty list, so callers
        // never receive an exception other than cancellation.
        return runCatching {
            // Only the network request is moved to the IO dispatcher. Mapping and the controller
            // lookup then resume on the caller's context.
            val context = withContext(dispatchers.io) {
                restApi.getBadgeInformation(country = countryCode, userId = userId)
            }
            badgeController.getNewAchievementBadges(context.mapToModel())
        }.getOrElse { error ->
            if (error is CancellationException) throw error
            // Cancellation is rethrown just above this fallback, so cancelling the caller's
            // coroutine still works.
            emptyList()
        }
    }
}
