/*
 * Drives a booking calendar screen for one ad and exposes its state as StateFlows for the UI:
 * overall status, calendar visibility, the date range picker and the seeker's note. Navigation
 * arguments are read once from SavedStateHandle into AdBookingInfo, and creation tracks the screen
 * open and then sets up disabled dates, either from the availability use case or as an empty list.
 * requestBooking sends a booking request only on the availability path, then posts chat messages
 * only if the status ends as BookingRequestSuccess. Start and end dates come from shortTermRental
 * or itemRental depending on the category flag.
 */
package com.syletia.services.booking.adpage.impl.ui

import androidx.core.util.Pair
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.CurrentAdsController
import com.syletia.services.booking.adpage.impl.data.models.ServicesBookingRequest
import com.syletia.services.booking.adpage.impl.data.models.ServicesCalendarAvailabilityResponse
import com.syletia.services.booking.adpage.impl.domain.mapper.ChatMessageMapper
import com.syletia.services.booking.adpage.impl.domain.usecase.RequestCalendarAvailabilityUseCase
import com.syletia.services.booking.adpage.impl.domain.usecase.RequestServicesBookingUseCase
import com.syletia.services.booking.adpage.impl.domain.usecase.SendBookingStatusRequestMessageUseCase
import com.syletia.services.booking.adpage.impl.tracking.AdBookingCalendarTrackerHelper
import com.syletia.services.booking.adpage.impl.ui.adbookingcontent.AdBookingInfo
import com.syletia.services.booking.adpage.impl.ui.daterangepicker.DateRangePickerState
import com.syletia.services.booking.common.impl.domain.StatusFailException
import com.syletia.services.booking.common.impl.domain.StatusResource
import com.syletia.services.booking.common.impl.utils.DateUtilsServices
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AdBookingCalendarViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val userSession: UserSession,
    private val requestServicesBookingUseCase: RequestServicesBookingUseCase,
    private val requestCalendarAvailabilityUseCase: RequestCalendarAvailabilityUseCase,
    private val dateUtilsServices: DateUtilsServices,
    private val trackerHelperFactory: AdBookingCalendarTrackerHelper.Factory,
    private val sendBookingStatusRequestMessageUseCase: SendBookingStatusRequestMessageUseCase,
    private val chatMessageMapper: ChatMessageMapper,
    private val currentAdsController: CurrentAdsController
) : ViewModel() {

    /**
     * Built once from the navigation arguments: a missing adId becomes an empty string, a missing
     * price becomes 0f and missing flags become false, while adUserId and currencySymbol stay
     * nullable.
     */
    val adBookingInfo = AdBookingInfo(
        adId = savedStateHandle["adId"] ?: "",
        adUserId = savedStateHandle["adUserId"],
        adPrice = savedStateHandle["adPrice"] ?: 0f,
        currencySymbol = savedStateHandle["currency"],
        isBookingAvailabilityPath = savedStateHandle["bookingAvailability"] ?: false,
        isStrCategory = savedStateHandle["isStrCategory"] ?: false,
        isTopKzExperiment = savedStateHandle["isTopKzExperiment"] ?: false
    )

    /**
     * Created on first access, which happens in init. getAd reads adId straight from the handle,
     * without the empty-string default used in adBookingInfo.
     */
    val trackerHelper: AdBookingCalendarTrackerHelper by lazy {
        trackerHelperFactory.create(getAd(), userSession.userId)
    }

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val _calendarVisibilityState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val calendarVisibilityState: StateFlow<Boolean> = _calendarVisibilityState.asStateFlow()

    /**
     * Starts from the current date so the picker has a state before availability is known.
     * Disabled dates are merged in later by copy.
     */
    private val _dateRangePickerState: MutableStateFlow<DateRangePickerState> =
        MutableStateFlow(buildDummyDateRangePickerState())
    val dateRangePickerState: StateFlow<DateRangePickerState> = _dateRangePickerState.asStateFlow()

    private val _seekerNoteState: MutableStateFlow<String> = MutableStateFlow("")
    val seekerNoteState: StateFlow<String> = _seekerNoteState.asStateFlow()

    /**
     * This block must stay below the flow declarations, because it writes _uiState and
     * _dateRangePickerState. Kotlin runs initializers in source order, so those flows would not
     * exist yet if the block came first.
     */
    init {
        trackerHelper.trackBookingCalendarAppOpen()
        requestCalendarAvailability()
    }

    /**
     * Loading is the initial status and is set again while a booking request is in flight.
     * Continue means the calendar is ready. The other three are the outcomes of a booking request.
     */
    sealed class UiState {
        data object Loading : UiState()
        data object BookingRequestSuccess : UiState()
        data object Continue : UiState()
        data object DatesUnavailable : UiState()
        data object Error : UiState()
    }

    private fun buildDummyDateRangePickerState(): DateRangePickerState {
        return DateRangePickerState(
            dateUtilsServices.currentDateInMillis
        )
    }

    private fun getAd() = currentAdsController.getAd(savedStateHandle["adId"])

    /**
     * For the short-term-rental category the end is the checkOut date; otherwise it is
     * itemRental.to. The start getter below makes the same choice with checkIn and from.
     */
    private fun getBookingRequestEndDate(servicesBookingRequest: ServicesBookingRequest) = if (
        adBookingInfo.isStrCategory) {
        servicesBookingRequest.shortTermRental.checkOut
    } else {
        servicesBookingRequest.itemRental.to
    }

    private fun getBookingRequestStartDate(servicesBookingRequest: ServicesBookingRequest) = if (
        adBookingInfo.isStrCategory) {
        servicesBookingRequest.shortTermRental.checkIn
    } else {
        servicesBookingRequest.itemRental.from
    }

    /**
     * Asks for availability from today up to one year ahead, using formatted date strings.
     */
    private fun getCalendarAvailability() {
        viewModelScope.launch {
            val availabilityDates = requestCalendarAvailabilityUseCase(
                adId = adBookingInfo.adId,
                fromDate = dateUtilsServices.getCurrentDateFormatted(),
                toDate = dateUtilsServices.getCurrentDatePlusOneYearFormatted()
            )
            // The picker's disabled dates and category flags are updated only on Success.
            if (availabilityDates is StatusResource.Success) {
                _dateRangePickerState.value = _dateRangePickerState.value.copy(
                    disabledDates = mapCalendarDisabledDates(availabilityDates),
                    isStrCategory = adBookingInfo.isStrCategory,
                    isTopKzExperiment = adBookingInfo.isTopKzExperiment
                )
            }
            // Set whatever the result was, so a failed availability call still shows an
            // unrestricted calendar instead of blocking the screen.
            _uiState.value = UiState.Continue
        }
    }

    /**
     * Blocks every fully booked day, plus each day that appears in both the check-in and check-out
     * lists. For example, fullyBooked [A] with checkIns [B, C] and checkOuts [C] yields the millis
     * of A and C. A day found in both sources is kept twice, because the lists are concatenated,
     * not merged.
     */
    private fun mapCalendarDisabledDates(
        availabilityDates: StatusResource.Success<ServicesCalendarAvailabilityResponse>
    ) =
        availabilityDates.data.availability.fullyBooked.map {
            dateUtilsServices.getMillisFromFormattedString(it)
        } +
        availabilityDates.data.availability.checkIns.filter {
            availabilityDates.data.availability.checkOuts.contains(it)
        }.map {
            dateUtilsServices.getMillisFromFormattedString(it)
        }

    /**
     * Off the availability path there is no network call: nothing is disabled and the screen
     * continues at once.
     */
    private fun requestCalendarAvailability() {
        if (adBookingInfo.isBookingAvailabilityPath) {
            getCalendarAvailability()
        } else {
            _dateRangePickerState.value = _dateRangePickerState.value.copy(
                disabledDates = emptyList()
            )
            _uiState.value = UiState.Continue
        }
    }

    /**
     * Runs inside the caller's coroutine and suspends until the use case returns, so
     * requestBooking sees the final status when this returns.
     */
    private suspend fun sendBookingRequest(servicesBookingRequest: ServicesBookingRequest) {
        _uiState.value = UiState.Loading
        val requestTempBookingResponse = requestServicesBookingUseCase(
            adBookingInfo.adId,
            servicesBookingRequest
        )

        // On success the returned booking id is tracked. On failure the same event is tracked with
        // an empty id after the status is chosen.
        if (requestTempBookingResponse is StatusResource.Success) {
            _uiState.value = UiState.BookingRequestSuccess
            with(requestTempBookingResponse.data) {
                trackerHelper.trackReplyChatSent(
                    chatBookingId = this.id,
                    getBookingRequestStartDate(servicesBookingRequest),
                    getBookingRequestEndDate(servicesBookingRequest)
                )
            }
        } else if (requestTempBookingResponse is StatusResource.Failure) {
            val exception = requestTempBookingResponse.exception

            when (exception) {
                // Only DATES_UNAVAILABLE gets its own status; any other failure maps to Error.
                StatusFailException.DATES_UNAVAILABLE -> {
                    _uiState.value = UiState.DatesUnavailable
                }

                else -> {
                    _uiState.value = UiState.Error
                }
            }
            trackerHelper.trackReplyChatSent(
                chatBookingId = "",
                getBookingRequestStartDate(servicesBookingRequest),
                getBookingRequestEndDate(servicesBookingRequest)
            )
        }
    }

    /**
     * Does nothing unless the user is logged in and is not the ad's owner. In that case no status
     * change is emitted.
     */
    fun requestBooking(servicesBookingRequest: ServicesBookingRequest) {
        if (userSession.isUserLoggedIn && !userSession.userId.equals(adBookingInfo.adUserId)) {
            viewModelScope.launch {
                // Booking request
                if (adBookingInfo.isBookingAvailabilityPath) {
                    sendBookingRequest(servicesBookingRequest)
                } else {
                    // No booking is created on this path. It is treated as a success so that the
                    // chat messages below are still sent.
                    _uiState.value = UiState.BookingRequestSuccess
                    trackerHelper.trackReplyChatSent(
                        chatBookingId = "",
                        getBookingRequestStartDate(servicesBookingRequest),
                        getBookingRequestEndDate(servicesBookingRequest)
                    )
                }

                // Chat messages
                if (_uiState.value == UiState.BookingRequestSuccess) {
                    // Reading the status here works because both branches above finish in this
                    // coroutine first. The formatted date message is sent first, then the seeker
                    // note as a separate message only if it is non-empty.
                    sendBookingStatusRequestMessageUseCase.invoke(
                        adBookingInfo.adId,
                        chatMessageMapper.formatChatMessage(
                            getBookingRequestStartDate(servicesBookingRequest),
                            getBookingRequestEndDate(servicesBookingRequest),
                            isStrCategory = adBookingInfo.isStrCategory,
                            isTopKzExperiment = adBookingInfo.isTopKzExperiment
                        )
                    )
                    if (servicesBookingRequest.seekerNote.isNotEmpty()) {
                        sendBookingStatusRequestMessageUseCase.invoke(
                            adBookingInfo.adId,
                            servicesBookingRequest.seekerNote
                        )
                    }
                }
            }
        }
    }

    /**
     * Only stores the flag.
     */
    fun updateCalendarVisibilityState(visibility: Boolean) {
        _calendarVisibilityState.value = visibility
    }

    /**
     * The first value of the androidx Pair is the start date in millis and the second is the end
     * date. Disabled dates and flags are kept through copy.
     */
    fun updateDateRangeState(dateRange: Pair<Long, Long>) {
        _dateRangePickerState.value = _dateRangePickerState.value.copy(
            selectedDateRangeStartDate = dateRange.first,
            selectedDateRangeEndDate = dateRange.second
        )
    }

    /**
     * Stores the typed note for the UI. requestBooking uses the note carried in the request, not
     * this state.
     */
    fun updateSeekerNoteState(seekerNote: String) {
        _seekerNoteState.value = seekerNote
    }
}
