/*
 * Fetches statuses for a list of user ids in one API call, converting the list to an array first.
 */
package com.syletia.chat.network.usecase

import app.chat.domain.base.usecase.UseCase
import com.syletia.chat.network.ChatApiService

open class FetchUserStatusesUseCase(
    private val restApiDataProvider: ChatApiService
) : UseCase {
    open suspend operator fun invoke(userIds: List<String>) = execute {
        restApiDataProvider.getUserStatuses(userIds.toTypedArray())
    }

}
