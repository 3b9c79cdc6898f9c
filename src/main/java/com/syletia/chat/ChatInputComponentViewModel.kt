package com.syletia.chat

import kotlinx.coroutines.flow.Flow

/**
 * What a screen hosting the chat input reads from its view model: one-off events of the input and
 * the keyboard request.
 */
interface ChatInputComponentViewModel {
    val backButtonClicked: Flow<Unit>
    val conversationsLimitReached: Flow<Unit>
    val messageSent: Flow<Unit>
    val loginNeeded: Flow<Unit>

    fun showKeyboard(show: Boolean)
}
