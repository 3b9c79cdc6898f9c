package com.norravia.sellerreputation.badges

import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.sellerreputation.KhonorService
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

internal class UserBadgesHelperImpl @Inject constructor(
    private val khonorService: KhonorService,
    private val badgesController: BadgesController,
    private val dispatchers: AppCoroutineDispatchers,
    @Named("country_code") private val countryCode: String,
) : UserBadgesHelper {

    private val _badges = MutableStateFlow<List<Badge>?>(null)
    override val badges: StateFlow<List<Badge>?> = _badges.asStateFlow()

    override suspend fun fetchBadges(userId: String) {
        // Badges of no type enabled in this country are never shown, so nothing is asked for.
        if (!badgesController.isAnyEnabled()) return
        runCatching {
            // The service call is blocking (not suspend), so it runs off the caller's thread.
            withContext(dispatchers.io) {
                khonorService.getBadgeInformation(country = countryCode, userId = userId)
            }
        }.onSuccess { _badges.value = it.mapToModel() }
    }

    override suspend fun loadBadges(userId: String) = fetchBadges(userId)
}
