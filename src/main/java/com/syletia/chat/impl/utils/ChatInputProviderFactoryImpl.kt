package com.syletia.chat.impl.utils

import androidx.lifecycle.ViewModelStoreOwner
import com.syletia.chat.ChatInputProvider
import javax.inject.Inject

/** Builds the chat input for a screen that embeds it (its view model lives in the owner's store). */
class ChatInputProviderFactoryImpl @Inject constructor() : ChatInputProvider.Factory {
    override fun create(
        viewModelStoreOwner: ViewModelStoreOwner,
        params: ChatInputProvider.ChatInputParams,
    ): ChatInputProvider = ChatInputProviderImpl(viewModelStoreOwner, params)
}
