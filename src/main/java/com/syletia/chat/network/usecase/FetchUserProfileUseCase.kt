/*
 * Loads a user profile from the chat API by user id inside execute; the when handles only the ById
 * variant of UserProfileRequest.
 */
package com.syletia.chat.network.usecase

import app.chat.domain.base.usecase.UseCase
import app.chat.domain.base.usecase.UserProfileRequest
import com.syletia.chat.network.ChatApiService

open class FetchUserProfileUseCase(
    private val restApiDataProvider: ChatApiService
) : UseCase {
    open suspend operator fun invoke(param: UserProfileRequest) = execute {
        when(param){
            is UserProfileRequest.ById -> {
                restApiDataProvider.getUserProfile(param.userId)
            }
        }
    }

}
