/*
 * Backs a chat question where the user picks one option: it exposes the stored selections as a
 * state flow, records a chosen option, posts it to a server and logs analytics events. A selection
 * is saved before the network call. The selection event is logged whether or not the post fails.
 * Display tracking watches the tracker's displayed-messages flow and logs at most once per message
 * id for the life of this view model, using a set shared by all calls.
 */
package com.norravia.chat.widgets.message.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.chat.widgets.message.MessageExtrasProvider
import com.norravia.chat.widgets.message.MessagesTracker
import com.norravia.chat.widgets.message.cache.CustomMessagesDataStore
import com.norravia.chat.widgets.message.models.CustomSingleClosedQuestionRequest
import com.norravia.chat.widgets.network.WidgetsApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CustomSingleClosedQuestionViewModel @Inject constructor(
    private val dataStore: CustomMessagesDataStore,
    private val messagesTracker: MessagesTracker,
    private val apiService: WidgetsApiService
) : ViewModel() {

    /**
     * Ids whose display event was already logged; kept only in memory, so a new view model
     * instance can log them again.
     */
    private val messagesAlreadyTracked = mutableSetOf<String>()

    /**
     * Eager sharing starts collecting at construction, so the value is current before the UI
     * subscribes; it is empty until the store first emits.
     */
    val selectedOptions: StateFlow<List<Pair<String, String>>> = dataStore.getSelectedOptions()
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = emptyList())

    fun optionSelected(
        conversationId: String,
        messageId: String,
        questionId: String,
        option: MessageExtrasProvider.MessageExtras.CustomSingleClosedQuestionExtras.Option,
        destination: String
    ) {
        viewModelScope.launch {
            // Saved first so the choice persists even when posting the answer throws.
            dataStore.setSelectedOptionForMessage(messageId, option.optionId)
            // Sending the answer is best effort; the selection is tracked either way
            runCatching {
                apiService.postCustomSingleClosedQuestionAnswer(
                    destination,
                    CustomSingleClosedQuestionRequest(
                        conversationId,
                        messageId,
                        questionId,
                        option.optionId,
                        option.value
                    )
                )
            }
            messagesTracker.trackOptionSelected(
                "system_message_reply_send",
                conversationId,
                questionId,
                option.optionId
            )
        }
    }

    fun trackWhenDisplayed(conversationId: String, messageId: String, questionId: String) {
        // This check only skips launching a redundant collector; the add() below is the real
        // guard, because several collectors may be launched before any of them sees the id.
        if (!messagesAlreadyTracked.contains(messageId)) {
            viewModelScope.launch {
                // Suspends until an emitted set contains this id; if it never does, the collector
                // runs until the view model scope is cleared.
                messagesTracker.messagesDisplayed.collectLatest { messages ->
                    if (messages.contains(messageId) && messagesAlreadyTracked.add(messageId)) {
                        messagesTracker.trackMessageDisplayed(
                            "system_message_received", conversationId, questionId
                        )
                        // Stop collecting once the message has been tracked
                        cancel()
                    }
                }
            }
        }
    }

}
