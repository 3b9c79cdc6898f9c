/*
 * Runs a seeker's booking screen for one ad. It reads the ad's details from saved navigation state
 * and, when availability is offered, loads a year of fully booked dates to disable in the date
 * picker. On a booking request it posts chat messages and, on that path, a booking request. Screen
 * state is exposed as read-only StateFlows backed by private MutableStateFlows. uiState starts at
 * Loading, moves to Continue once availability is settled, and ends at a result state after
 * requestBooking.
 */
package com.syletia.services.impl.ui

import androidx.core.util.Pair
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.syletia.services.impl.seekerbooking.data.models.SeekerBookingRequest
import com.syletia.services.impl.seekerbooking.domain.StatusFailException
import com.syletia.services.impl.seekerbooking.domain.StatusResource
import com.syletia.services.impl.seekerbooking.domain.mapper.ChatMessageMapper
import com.syletia.services.impl.seekerbooking.domain.usecase.RequestCalendarAvailabilityUseCase
import com.syletia.services.impl.seekerbooking.domain.usecase.RequestSeekerBookingUseCase
import com.syletia.services.impl.seekerbooking.domain.usecase.SendChatMessageUseCase
import com.syletia.services.impl.tracking.SeekerBookingTrackerHelper
import com.syletia.services.impl.ui.daterangepicker.DateRangePickerState
import com.syletia.services.impl.ui.seekerbookingcontent.AdBookingInfo
import com.syletia.services.impl.utils.DateUtilsServices
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SeekerBookingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val userSession: UserSession,
    private val requestSeekerBookingUseCase: RequestSeekerBookingUseCase,
    private val requestCalendarAvailabilityUseCase: RequestCalendarAvailabilityUseCase,
    private val dateUtilsServices: DateUtilsServices,
    private val trackerHelperFactory: SeekerBookingTrackerHelper.Factory,
    private val sendChatMessageUseCase: SendChatMessageUseCase,
    private val chatMessageMapper: ChatMessageMapper,
    private val currentAdsController: CurrentAdsController
) : ViewModel() {

    /**
     * Missing saved values fall back: adId becomes an empty string, price 0f and the availability
     * flag false, while adUserId and currency stay null.
     */
    val adBookingInfo: AdBookingInfo = AdBookingInfo(
        savedStateHandle.get<String>("adId") ?: "",
        savedStateHandle.get<String>("adUserId"),
        savedStateHandle.get<Float>("adPrice") ?: 0f,
        savedStateHandle.get<String>("currency"),
        savedStateHandle.get<Boolean>("bookingAvailability") ?: false
    )

    /**
     * Lazy, but its first use is in init, so the ad lookup and tracker creation happen while the
     * ViewModel is being constructed.
     */
    val trackerHelper: SeekerBookingTrackerHelper by lazy { trackerHelperFactory.create(getAd(), userSession.userId) }

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val _calendarVisibilityState = MutableStateFlow(false)
    val calendarVisibilityState = _calendarVisibilityState.asStateFlow()

    /**
     * Gives the picker a starting value anchored at today before any availability result arrives.
     */
    private val _dateRangePickerState = MutableStateFlow(buildDummyDateRangePickerState())
    val dateRangePickerState = _dateRangePickerState.asStateFlow()

    private val _seekerNoteState = MutableStateFlow("")
    val seekerNoteState = _seekerNoteState.asStateFlow()

    // Initial picker state starting at the current date, everything else left at defaults
    private fun buildDummyDateRangePickerState(): DateRangePickerState {
        return DateRangePickerState(dateUtilsServices.getCurrentDateInMillis())
    }

    /**
     * This block must stay below the flow declarations: the non-availability path writes
     * _dateRangePickerState and _uiState synchronously, and those properties would not be
     * initialized yet if init ran earlier.
     */
    init {
        trackerHelper.trackBookingCalendarAppOpen()
        requestCalendarAvailability()
    }

    private fun requestCalendarAvailability() {
        if (adBookingInfo.isBookingAvailabilityPath) getCalendarAvailability()
        else {
            // With no availability data to load, no dates are disabled and the screen can continue
            // at once.
            _dateRangePickerState.value = _dateRangePickerState.value.copy(calendarDisabledDates = emptyList())
            _uiState.value = UiState.Continue
        }
    }

    /**
     * Called only from requestBooking's coroutine, after the chat messages have been sent.
     */
    private suspend fun sendBookingRequest(seekerBookingRequest: SeekerBookingRequest) {
        _uiState.value = UiState.Loading
        when (val resource = requestSeekerBookingUseCase(adBookingInfo.adId, seekerBookingRequest)) {
            is StatusResource.Success -> {
                _uiState.value = UiState.BookingRequestSuccess
                trackerHelper.trackReplyChatSent(
                    resource.data.id,
                    seekerBookingRequest.itemRental.from,
                    seekerBookingRequest.itemRental.to
                )
            }

            is StatusResource.Failure -> {
                // Only DATES_UNAVAILABLE gets its own state; any other failure becomes Error, and
                // tracking still records the attempt with an empty id.
                when (resource.exception) {
                    StatusFailException.DATES_UNAVAILABLE -> _uiState.value = UiState.DatesUnavailable
                    else -> _uiState.value = UiState.Error
                }
                trackerHelper.trackReplyChatSent(
                    "",
                    seekerBookingRequest.itemRental.from,
                    seekerBookingRequest.itemRental.to
                )
            }
        }
    }

    fun requestBooking(seekerBookingRequest: SeekerBookingRequest) {
        // Guard against logged-out users and against booking one's own ad; if it fails, nothing
        // runs and uiState is left as it was.
        if(userSession.isUserLoggedIn() && userSession.userId != adBookingInfo.adUserId) {
            viewModelScope.launch {
                // The calls run one after another in one coroutine: first the formatted date
                // message, then the note only if it is non-empty, then the booking step. The
                // results of the message sends are not checked.
                sendChatMessageUseCase(adBookingInfo.adId,
                    chatMessageMapper.formatChatMessage(
                        seekerBookingRequest.itemRental.from, seekerBookingRequest.itemRental.to))
                if(seekerBookingRequest.seekerNote.isNotEmpty())
                    sendChatMessageUseCase(adBookingInfo.adId, seekerBookingRequest.seekerNote)
                if (adBookingInfo.isBookingAvailabilityPath) sendBookingRequest(seekerBookingRequest)
                else {
                    // Without the availability path, sending the messages counts as success, and
                    // it is tracked with an empty id because no booking exists.
                    _uiState.value = UiState.BookingRequestSuccess
                    trackerHelper.trackReplyChatSent(
                        "",
                        seekerBookingRequest.itemRental.from,
                        seekerBookingRequest.itemRental.to
                    )
                }
            }
        }
    }

    fun updateDateRangeState(dateRange: Pair<Long?, Long?>) {
        // Only the picker's initial selection changes; a null in either half of the pair clears
        // that end of the range.
        _dateRangePickerState.value = _dateRangePickerState.value.copy(initialSelectedStartDateMillis = dateRange.first, initialSelectedEndDateMillis = dateRange.second)
    }

    fun updateSeekerNoteState(seekerNote: String) {
        _seekerNoteState.value = seekerNote
    }

    private fun getAd(): Ad {
        // Reads adId straight from saved state rather than from adBookingInfo, so a missing id is
        // passed on as null, not as an empty string.
        return currentAdsController.getAd(savedStateHandle.get<String>("adId"))
    }

    private fun getCalendarAvailability() {
        viewModelScope.launch {
            // Queries the window from today's date to one year ahead.
            when (val resource = requestCalendarAvailabilityUseCase(
                adBookingInfo.adId,
                dateUtilsServices.getCurrentDateFormatted(),
                dateUtilsServices.getCurrentDatePlusOneYearFormatted()
            )) {
                is StatusResource.Success -> {
                    _dateRangePickerState.value = _dateRangePickerState.value.copy(
                        calendarDisabledDates = resource.data.availability.fullyBooked.map {
                            dateUtilsServices.getMillisFromFormattedString(it)
                        }
                    )
                }

                else -> Unit
            }
            // Set after success and failure alike, so the screen never stays in Loading once the
            // query returns.
            _uiState.value = UiState.Continue
        }
    }

    fun updateCalendarVisibilityState(visibility: Boolean) {
        _calendarVisibilityState.value = visibility
    }

    /**
     * Loading and Continue cover setup, while BookingRequestSuccess, DatesUnavailable and Error
     * are the results requestBooking can produce.
     */
    sealed class UiState {
        object Loading : UiState()
        object Continue : UiState()
        object BookingRequestSuccess : UiState()
        object DatesUnavailable : UiState()
        object Error : UiState()
    }
}
