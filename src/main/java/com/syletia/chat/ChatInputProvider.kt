/*
 * Supplies a chat input composable together with its view model, and Factory builds one for a
 * ViewModelStoreOwner and ChatInputParams, which enable attachments and a back button by default.
 */
package com.syletia.chat

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner

interface ChatInputProvider {
    data class ChatInputParams(
        val adId: String? = null,
        val conversationId: String? = null,
        val categoryType: String? = null,
        val withAttachments: Boolean = true,
        val withBackButton: Boolean = true,
    )

    val viewModel: ChatInputComponentViewModel

    interface Factory {
        fun create(viewModelStoreOwner: ViewModelStoreOwner, params: ChatInputParams): ChatInputProvider
    }

    @Composable
    fun ChatInput()
}
