/*
 * Fetches one ad by id, or several in one call by passing the id list as an array, each inside
 * execute.
 */
package com.syletia.chat.network.usecase

import app.chat.domain.base.usecase.UseCase
import com.syletia.chat.network.ChatApiService

open class FetchAdUseCase(
    private val restApiDataProvider: ChatApiService
) : UseCase {
    open suspend operator fun invoke(adId: String) = execute {
        restApiDataProvider.getAd(adId)
    }

    open suspend operator fun invoke(adIds: List<String>) = execute {
        restApiDataProvider.getAds(adIds.toTypedArray())
    }
}
