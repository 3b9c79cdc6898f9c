/*
 * Supplies the chat input: a ViewModel fetched from the given store owner and a composable that
 * draws it. The ViewModel is built lazily on first access and gets the params right away.
 * ChatInput reads viewModel, so the first composition creates it if nothing else has. The
 * composable puts a snackbar host above the input field, and both share one SnackbarHostState so
 * the input can show messages in that host.
 */
package com.syletia.chat.impl.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.syletia.chat.ChatInputComponentViewModel
import com.syletia.chat.ChatInputProvider
import com.syletia.chat.impl.conversation.input.ChatInputViewModel
import com.syletia.chat.impl.views.ChatSnackbarHost

class ChatInputProviderImpl(
        private val viewModelStoreOwner: ViewModelStoreOwner,
        private val params: ChatInputProvider.ChatInputParams
) : ChatInputProvider {

    /**
     * ViewModelProvider returns the instance already stored for this owner and class if one
     * exists, so each provider that reads this applies its own params to that shared ViewModel.
     */
    override val viewModel: ChatInputComponentViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner).get(ChatInputViewModel::class.java).apply {
            setInputParams(params)
        }
    }

    @Composable
    override fun ChatInput() {
        // remember keeps the same host state across recompositions, so queued snackbars survive
        // redraws.
        val snackbarHostState = remember { SnackbarHostState() }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The input gets weight(1f, false), which caps it at the space left but lets it stay
            // as small as its content. The cast to ChatInputViewModel holds because viewModel is
            // always built from that class.
            ChatSnackbarHost(snackbarHostState)
            // Fully qualified to avoid resolving to this provider's own ChatInput()
            com.syletia.chat.impl.conversation.input.ui.ChatInput(
                Modifier.weight(1f, false),
                viewModel as ChatInputViewModel,
                snackbarHostState
            )
        }
    }

}
