package com.syletia.olx.chat

import com.syletia.chat.ChatExternalRepository
import com.syletia.chat.models.ChatAd
import com.syletia.chat.models.ChatUser
import javax.inject.Inject
import pl.norravia.data.ads.api.OffersRestService

/**
 * The chat's view of the app's data. Ads are read one by one from the offers API (an ad that
 * fails to load is left out). The app has no API for users' profiles or online states, nor for
 * the home page's first ads, in this build: those calls fail, which the chat reads as "offline"
 * and "no ad to suggest".
 */
class ChatExternalRepositoryImpl @Inject constructor(
    private val offersRestService: OffersRestService,
) : ChatExternalRepository {

    override suspend fun getAds(vararg ids: String): Result<List<ChatAd>> = runCatching {
        ids.mapNotNull { id ->
            runCatching { offersRestService.getAd(id).data }.getOrNull()?.let { ad ->
                ChatAd(
                    id = ad.id,
                    title = ad.title,
                    isActive = ad.status == null || ad.status == STATUS_ACTIVE,
                    photoUrl = ad.photos?.firstOrNull()?.link,
                )
            }
        }
    }

    override suspend fun getUserProfiles(vararg ids: String): Result<List<ChatUser>> =
        Result.failure(UnsupportedOperationException("No users' profiles API"))

    override suspend fun getHomepageAds(): Result<List<ChatAd>> =
        Result.failure(UnsupportedOperationException("No home page ads API"))

    private companion object {
        const val STATUS_ACTIVE = "active"
    }
}
