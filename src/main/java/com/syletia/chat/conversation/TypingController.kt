/*
 * Handles typing notifications in both directions for one conversation. For outgoing typing,
 * notifyTypingStarted sends Start only when none is outstanding and schedules Stop five seconds
 * after the latest call, so steady typing sends a single Start. notifyTypingStopped sends Stop and
 * allows the next Start. For incoming typing, showTypingIndicator sets typingState to true and
 * clears it after thirty seconds without a new call.
 */
package com.syletia.chat.conversation

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.syletia.chat.network.models.TypingAction
import com.syletia.chat.network.models.TypingAction.TypingActionType
import com.syletia.chat.network.newchat.usecase.ChatSendTypingUseCase
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TypingController(
    private val typingUseCase: ChatSendTypingUseCase,
    private val scope: CoroutineScope,
    private val conversationId: String,
    private val respondentId: String
) {

    companion object {
        const val TYPING_REFRESH_DELAY = 5000L // 5 seconds
        const val TYPING_TIMEOUT = 30000L // 30 seconds
    }

    val typingState = MutableLiveData<Boolean>()
    /**
     * True between a sent Start and the next Stop or cancel; compareAndSet lets only one caller
     * launch Start.
     */
    private val typingSent = AtomicBoolean(false)
    private val handler = Handler(Looper.getMainLooper())

    private val clearStateRunnable = Runnable { clearTypingState() }
    private val stopEventRunnable = Runnable { notifyTypingStopped() }

    /**
     * Drops the scheduled Stop without sending it, so the next keystroke sends a fresh Start.
     */
    fun cancelPendingStop() {
        handler.removeCallbacks(stopEventRunnable)
        typingSent.set(false)
    }

    fun clearTypingState() {
        handler.removeCallbacks(clearStateRunnable)
        // postValue allows calls from any thread.
        typingState.postValue(false)
    }

    fun notifyTypingStarted() {
        handler.removeCallbacks(stopEventRunnable)
        handler.postDelayed(stopEventRunnable, TYPING_REFRESH_DELAY)
        if (typingSent.compareAndSet(false, true)) {
            scope.launch {
                typingUseCase.send(
                    TypingAction(
                        TypingActionType.Start,
                        respondentId,
                        conversationId
                    )
                )
            }
        }
    }

    fun notifyTypingStopped() {
        handler.removeCallbacks(stopEventRunnable)
        // Stop is sent whether or not a Start went out.
        scope.launch {
            typingUseCase.send(
                TypingAction(
                    TypingActionType.Stop,
                    respondentId,
                    conversationId
                )
            )
        }
        typingSent.set(false)
    }

    fun showTypingIndicator() {
        typingState.postValue(true)
        // Each new call pushes the thirty-second clear further out.
        handler.removeCallbacks(clearStateRunnable)
        handler.postDelayed(clearStateRunnable, TYPING_TIMEOUT)
    }
}
