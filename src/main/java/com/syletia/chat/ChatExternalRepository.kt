package com.syletia.chat

import com.syletia.chat.models.ChatAd
import com.syletia.chat.models.ChatUser

/** What the chat asks of the app: its ads and its users' profiles. A failed call is a failed Result. */
interface ChatExternalRepository {

    suspend fun getAds(vararg ids: String): Result<List<ChatAd>>

    suspend fun getUserProfiles(vararg ids: String): Result<List<ChatUser>>

    /** The ads the home page lists first. */
    suspend fun getHomepageAds(): Result<List<ChatAd>>

    suspend fun getAd(adId: String): Result<ChatAd> = getAds(adId).mapCatching { it.first() }

    suspend fun getUserProfile(userId: String): Result<ChatUser> = getUserProfiles(userId).mapCatching { it.first() }
}
