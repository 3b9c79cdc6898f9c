/*
 * Blocks one respondent via an injected use case and reports the outcome to Compose UI: progress
 * and confirmation are observable flags, and each failure is emitted once through a channel
 * exposed as a flow. trackEvent sends tracker events tagged with the conversation id from saved
 * state.
 */
package com.norravia.blockreport.impl.block

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.blockreport.impl.conversationId
import com.norravia.common.tracker.TrackerData
import com.norravia.common.util.Tracker
import com.syletia.chat.UserBlockedStateChangeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BlockUserViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userBlockedStateChangeUseCase: UserBlockedStateChangeUseCase,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * Construction fails with IllegalArgumentException when the respondent id argument is missing;
     * the conversation id may be null.
     */
    private val respondentId: String = requireNotNull(savedStateHandle.get<String>("extra_respondent_id"))
    private val conversationId: String? = savedStateHandle.get<String>("extra_conversation_id")

    var confirmation by mutableStateOf(false)
    var progress by mutableStateOf(false)

    /**
     * A channel rather than state, so a failure reaches a collector once and is not replayed.
     */
    private val _blockFailure = Channel<Throwable>(Channel.BUFFERED)
    val blockFailure: Flow<Throwable> = _blockFailure.receiveAsFlow()

    fun blockUser() {
        progress = true
        viewModelScope.launch {
            // Exactly one branch runs: a success shows confirmation, a failure clears progress and
            // emits its throwable.
            userBlockedStateChangeUseCase(respondentId, true).let {
                if (it.isSuccess) {
                    progress = false
                    confirmation = true
                }
                it.exceptionOrNull()?.let { throwable ->
                    progress = false
                    _blockFailure.send(throwable)
                }
            }
        }
    }

    fun trackEvent(name: String, trackData: (TrackerData.() -> Unit)? = null) {
        tracker.event(name) {
            conversationId(conversationId)
            trackData?.invoke(this)
        }
    }
}
