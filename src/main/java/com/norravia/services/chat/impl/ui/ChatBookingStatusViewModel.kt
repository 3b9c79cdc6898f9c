/*
 * Fetches the first booking for a chat's ad and exposes it to the UI as state flows, plus a
 * separate flag for whether the booking status block should show at all. checkAdBookingStatus
 * loads bookings, keeps the first one only if its end or check-out date is not before today, and
 * turns it into a config through the factory. Requested bookings get accept and reject callbacks
 * attached. Each callback tracks the choice, emits the config for the new status and sends the
 * status update; only if that succeeds does it post the chat message and refresh the chat.
 */
package com.norravia.services.chat.impl.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.services.chat.impl.domain.usecase.GetAdBookingsStatusUseCase
import com.norravia.services.chat.impl.domain.usecase.SendAdBookingStatusUpdateUseCase
import com.norravia.services.chat.impl.domain.usecase.SendBookingStatusResponseMessageUseCase
import com.norravia.services.chat.impl.tracking.ChatBookingStatusTrackerHelper
import com.norravia.services.chat.impl.ui.bookingstatuscontent.ChatBookingStatusConfig
import com.norravia.services.chat.impl.ui.bookingstatuscontent.ChatBookingStatusConfigMessage
import com.norravia.services.chat.impl.utils.ChatBookingStatusConfigFactory
import com.norravia.services.common.impl.data.models.ServicesBookingStatusResponse
import com.norravia.services.common.impl.utils.DateUtilsServices
import com.syletia.services.booking.adpage.ServicesAdBookingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChatBookingStatusViewModel @Inject constructor(
    private val chatBookingStatusConfigFactory: ChatBookingStatusConfigFactory,
    private val getAdBookingsStatusUseCase: GetAdBookingsStatusUseCase,
    private val sendAdBookingStatusUpdateUseCase: SendAdBookingStatusUpdateUseCase,
    private val sendChatBookingStatusMessageUseCase: SendBookingStatusResponseMessageUseCase,
    private val dateUtilsServices: DateUtilsServices,
    private val trackerHelperFactory: ChatBookingStatusTrackerHelper.Factory,
    private val servicesAdBookingHelper: ServicesAdBookingHelper,
) : ViewModel() {

    /**
     * Created on first use, which happens only inside an accept or reject action, so the factory
     * is not called for chats where the user never responds.
     */
    private val trackerHelper by lazy {
        trackerHelperFactory.create()
    }

    /**
     * Null until a current booking has been handled. After an accept or reject it holds the config
     * carried by the built message.
     */
    private val _chatBookingStatusConfigState = MutableStateFlow<ChatBookingStatusConfig?>(null)
    /**
     * Set false whenever the fetch fails, returns no bookings or returns an outdated first
     * booking; set true only after a config has been emitted.
     */
    private val _hasChatBookingStatusState = MutableStateFlow(false)
    private suspend fun createBookingStatusConfig(
        servicesBookingsStatusResponse: List<ServicesBookingStatusResponse>,
        conversationId: String,
        adId: String,
        refreshChat: (conversationId: String) -> Unit,
        categoryId: String?
    ) {
        // Only the first booking is checked. If it is outdated, later entries are ignored and the
        // flag goes false.
        servicesBookingsStatusResponse.firstOrNull()?.takeIf { isUpToDateBooking(it) }
            ?.let {
                handleBookingStatusResponse(
                    it,
                    conversationId,
                    adId,
                    refreshChat,
                    categoryId
                )
            }
            ?: run {
                _hasChatBookingStatusState.emit(false)
            }

    }

    private suspend fun handleBookingStatusResponse(
        servicesBookingStatusResponse: ServicesBookingStatusResponse,
        conversationId: String,
        adId: String,
        refreshChat: (conversationId: String) -> Unit,
        categoryId: String?
    ) {
        val chatBookingStatusConfig =
            chatBookingStatusConfigFactory.buildAdBookingStatusConfig(servicesBookingStatusResponse)
        // Only requested bookings get actions. The lambdas capture the original config rather than
        // the copy with actions, and pass it on to the message builder.
        if (chatBookingStatusConfig.servicesBookingStatus == ServicesBookingStatus.REQUESTED) {
            _chatBookingStatusConfigState.emit(
                chatBookingStatusConfig.copy(
                    acceptAction = {
                        performAcceptAction(
                            adId,
                            conversationId,
                            servicesBookingStatusResponse,
                            categoryId,
                            chatBookingStatusConfig,
                            refreshChat
                        )
                    },
                    rejectAction = {
                        performRejectAction(
                            adId,
                            conversationId,
                            servicesBookingStatusResponse,
                            categoryId,
                            chatBookingStatusConfig,
                            refreshChat
                        )
                    }
                )
            )
        } else {
            _chatBookingStatusConfigState.emit(chatBookingStatusConfig)
        }
        // Emitted after the config, so a collector that reacts to true already finds the config
        // set.
        _hasChatBookingStatusState.emit(true)
    }

    /** A booking is up to date when its end date (or check-out date) is not before today. */
    private fun isUpToDateBooking(servicesBookingStatusResponse: ServicesBookingStatusResponse?): Boolean {
        // The to date is tried first and checkOut second; with neither date the booking counts as
        // outdated.
        val bookingDateMillis = servicesBookingStatusResponse?.to?.let {
            dateUtilsServices.getMillisFromFormattedString(it)
        } ?: servicesBookingStatusResponse?.checkOut?.let {
            dateUtilsServices.getMillisFromFormattedString(it)
        }
        // The current date goes through the same formatted-string conversion as the booking date,
        // so both are compared in one representation. For example, a booking ending today gives
        // equal millis and passes the >= check, while one that ended yesterday does not.
        return bookingDateMillis?.let {
            val currentDateStringFormatted = dateUtilsServices.getCurrentDateFormatted()
            val currentDateMillis =
                dateUtilsServices.getMillisFromFormattedString(currentDateStringFormatted)
            it >= currentDateMillis
        } == true
    }

    private fun performAcceptAction(
        adId: String,
        conversationId: String,
        servicesBookingStatusResponse: ServicesBookingStatusResponse,
        categoryId: String?,
        chatBookingStatusConfig: ChatBookingStatusConfig,
        refreshChat: (conversationId: String) -> Unit,
    ) {
        // Runs in viewModelScope, so the tracking and the update are cancelled if the ViewModel is
        // cleared.
        viewModelScope.launch {
            trackerHelper.trackBookingCalendarDateAccept(
                adId,
                conversationId,
                servicesBookingStatusResponse.id,
                categoryId,
            )
            // The message config targets CONFIRMED and is sent with the confirmation action
            // string.
            chatBookingStatusConfigFactory.buildChatBookingStatusConfigMessage(
                servicesBookingStatusResponse,
                ServicesBookingStatus.CONFIRMED,
                conversationId,
                chatBookingStatusConfig,
                refreshChat,
                categoryId,
            ).let { sendSeekerBookingStatusUpdate(it, bookingStatusAction = CONFIRMATION) }
        }
    }

    private fun performRejectAction(
        adId: String,
        conversationId: String,
        servicesBookingStatusResponse: ServicesBookingStatusResponse,
        categoryId: String?,
        chatBookingStatusConfig: ChatBookingStatusConfig,
        refreshChat: (String) -> Unit,
    ) {
        viewModelScope.launch {
            trackerHelper.trackBookingCalendarDateDecline(
                adId,
                conversationId,
                servicesBookingStatusResponse.id,
                categoryId,
            )
            // Same flow as accepting, but targets REJECTED and sends the rejection action string.
            chatBookingStatusConfigFactory.buildChatBookingStatusConfigMessage(
                servicesBookingStatusResponse,
                ServicesBookingStatus.REJECTED,
                conversationId,
                chatBookingStatusConfig,
                refreshChat,
                categoryId,
            ).let {
                sendSeekerBookingStatusUpdate(
                    it,
                    bookingStatusAction = REJECTION
                )
            }
        }
    }

    private suspend fun sendSeekerBookingStatusUpdate(
        chatBookingMessageConfig: ChatBookingStatusConfigMessage,
        bookingStatusAction: String
    ) {
        // Emitted before the update request, so the UI switches to the new state whatever the
        // request returns.
        _chatBookingStatusConfigState.emit(chatBookingMessageConfig.chatBookingStatusConfig)
        val sendAdBookingStatusUpdateResult = sendAdBookingStatusUpdateUseCase(
            bookingId = chatBookingMessageConfig.bookingId,
            action = bookingStatusAction
        )
        // The chat message is sent only after a successful update, and the chat is refreshed only
        // when sending returns true; other outcomes end silently.
        sendAdBookingStatusUpdateResult.takeIf { it.isSuccess }?.run {
            sendChatBookingStatusMessageUseCase(
                chatBookingMessageConfig.adId,
                chatBookingMessageConfig.chatMessage,
                chatBookingMessageConfig.conversationId,
            ).takeIf { it }?.let {
                chatBookingMessageConfig.refreshChat(chatBookingMessageConfig.conversationId)
            }
        }
    }

    /**
     * Public entry point. seekerUuid may be null and is passed to the use case as it is.
     */
    fun checkAdBookingStatus(
        adId: String,
        conversationId: String,
        refreshChat: (conversationId: String) -> Unit,
        categoryId: String?,
        seekerUuid: String?,
    ) {
        viewModelScope.launch {
            val bookingsStatusResult = getAdBookingsStatusUseCase(adId, seekerUuid)
            // A successful result with an empty list sets the flag false. The elvis only catches
            // the empty case, because the non-empty branch returns Unit.
            bookingsStatusResult.takeIf { it.isSuccess }?.run {
                this.getOrThrow().serviceBookingsStatusResponse.takeIf { it.isNotEmpty() }?.run {
                    createBookingStatusConfig(this, conversationId, adId, refreshChat, categoryId)
                } ?: _hasChatBookingStatusState.emit(false)
            }
            // Handles the failure side, so exactly one of these two blocks acts on any result.
            bookingsStatusResult.exceptionOrNull()?.let {
                _hasChatBookingStatusState.emit(false)
            }
        }
    }

    /**
     * Read-only views so that only this ViewModel can emit.
     */
    val chatBookingStatusConfigState: StateFlow<ChatBookingStatusConfig?>
        get() = _chatBookingStatusConfigState.asStateFlow()
    val hasChatBookingStatusState: StateFlow<Boolean>
        get() = _hasChatBookingStatusState.asStateFlow()

    /**
     * Independent of the booking status flags; stays false until loadChatAdBookingStatus
     * completes.
     */
    private val _shouldShowChatAdBookingStatus = MutableStateFlow(false)
    val shouldShowChatAdBookingStatus: StateFlow<Boolean>
        get() = _shouldShowChatAdBookingStatus.asStateFlow()

    /**
     * The show or hide decision is made entirely by the helper from the ad, its owner and its
     * category.
     */
    fun loadChatAdBookingStatus(adId: String, adUserId: String?, categoryId: String?) {
        viewModelScope.launch {
            _shouldShowChatAdBookingStatus.emit(
                servicesAdBookingHelper.shouldShowChatAdBookingStatus(
                    adId,
                    adUserId,
                    categoryId
                )
            )
        }
    }

    companion object {
        /**
         * Action values sent as the action argument of the status update use case.
         */
        private const val CONFIRMATION = "confirmation"
        private const val REJECTION = "rejection"
    }
}
