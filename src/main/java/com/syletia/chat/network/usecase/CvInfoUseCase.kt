/*
 * Requests the active CV info from the chat API inside the execute block of UseCase.
 */
package com.syletia.chat.network.usecase

import app.chat.domain.base.usecase.UseCase
import com.syletia.chat.network.ChatApiService

class CvInfoUseCase(
    private val chatApiService: ChatApiService
) : UseCase {
    suspend operator fun invoke() = execute {
        chatApiService.activeCvInfo()
    }
}
