/*
 * Runs the booking-calendar screen for an ad. It reads the ad details from saved navigation state,
 * exposes screen state, calendar visibility, date range and note as state flows, and submits a
 * booking. At creation it tracks the screen opening. On the availability path it then fetches a
 * year of availability to mark disabled dates and check-ins; either way the screen moves from
 * Loading to Continue. requestBooking either sends a real booking request and maps the result to
 * success, dates unavailable or error, or reports success at once and posts the dates and optional
 * note as chat messages.
 */
package com.syletia.services.booking.adpage.bookingrequest.impl.ui

import androidx.core.util.Pair
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.services.adpage.common.impl.domain.ServicesBookingConfig
import com.norravia.services.common.impl.domain.BookingStatus
import com.norravia.services.common.impl.domain.BookingStatusException
import com.norravia.services.common.impl.utils.DateUtilsServices
import com.syletia.services.booking.adpage.bookingrequest.impl.domain.mapper.ChatMessageMapper
import com.syletia.services.booking.adpage.bookingrequest.impl.domain.usecase.RequestServicesBookingUseCase
import com.syletia.services.booking.adpage.bookingrequest.impl.domain.usecase.SendBookingStatusRequestMessageUseCase
import com.syletia.services.booking.adpage.bookingrequest.impl.tracking.AdBookingCalendarTrackerHelper
import com.syletia.services.booking.adpage.bookingrequest.impl.ui.adbookingcontent.AdBookingInfo
import com.syletia.services.booking.adpage.common.impl.domain.mapper.CalendarAvailabilityMapper
import com.syletia.services.booking.adpage.common.impl.domain.usecase.RequestCalendarAvailabilityUseCase
import com.syletia.services.booking.adpage.common.impl.ui.CurrentAdsBookingManager
import com.syletia.services.booking.adpage.common.impl.ui.daterangepicker.DateRangePickerCalendarState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class AdBookingCalendarViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val userSession: UserSession,
    private val requestServicesBookingUseCase: RequestServicesBookingUseCase,
    private val requestCalendarAvailabilityUseCase: RequestCalendarAvailabilityUseCase,
    private val dateUtilsServices: DateUtilsServices,
    private val trackerHelperFactory: AdBookingCalendarTrackerHelper.Factory,
    private val currentAdsController: CurrentAdsController,
    private val sendBookingStatusRequestMessageUseCase: SendBookingStatusRequestMessageUseCase,
    private val chatMessageMapper: ChatMessageMapper,
    private val calendarAvailabilityMapper: CalendarAvailabilityMapper,
    private val currentAdsBookingManager: CurrentAdsBookingManager
) : ViewModel() {

    /**
     * Built once at construction from saved state: missing adId, title and location become empty
     * strings, price becomes 0F, both flags become false, and user id, currency and photo stay
     * null. It must stay declared above _dateRangePickerState, whose initializer reads
     * isStrCategory; moved below, that read would happen before this property is set.
     */
    val adBookingInfo: AdBookingInfo = AdBookingInfo(
        adId = savedStateHandle.get<String>("adId").orEmpty(),
        adUserId = savedStateHandle.get<String>("adUserId"),
        adPrice = savedStateHandle.get<Float>("adPrice") ?: 0F,
        adCurrencyCode = savedStateHandle.get<String>("currency"),
        isBookingAvailabilityPath = savedStateHandle["servicesBookingAvailability"] ?: false,
        isStrCategory = savedStateHandle["servicesIsStrCategory"] ?: false,
        adPhotoUrl = savedStateHandle.get<String?>("adPhotoUrl"),
        adTitle = savedStateHandle.get<String>("adTitle").orEmpty(),
        adLocation = savedStateHandle.get<String>("adLocation").orEmpty(),
    )

    /**
     * Lazy, but first used by the init block, so getAd and the factory run during construction;
     * missing tracking params fall back to an empty map.
     */
    private val trackerHelper: AdBookingCalendarTrackerHelper by lazy {
        trackerHelperFactory.create(getAd(), userSession.getUserId(),
            savedStateHandle["servicesAdTrackingParams"] ?: mapOf())
    }

    /**
     * Stays Loading until requestCalendarAvailability sets Continue, and returns to Loading while
     * a booking request is in flight.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val _calendarVisibilityState = MutableStateFlow(true)
    val calendarVisibilityState: StateFlow<Boolean> = _calendarVisibilityState.asStateFlow()

    /**
     * Starts with today's date and the category flag only; disabled dates, check-ins and the
     * chosen range are filled in later by copy.
     */
    private val _dateRangePickerState = MutableStateFlow(buildInitialDateRangePickerState())
    val dateRangePickerCalendarState: StateFlow<DateRangePickerCalendarState> =
        _dateRangePickerState.asStateFlow()

    private val _seekerNoteState = MutableStateFlow("")
    val seekerNoteState: StateFlow<String> = _seekerNoteState.asStateFlow()

    /**
     * The init block runs after every property above is initialized; tracking happens before the
     * availability request starts.
     */
    init {
        trackerHelper.trackBookingCalendarAppOpen()
        requestCalendarAvailability()
    }

    private fun buildInitialDateRangePickerState() = DateRangePickerCalendarState(
        currentDateInMillis = dateUtilsServices.getCurrentDateInMillis(),
        isStrCategory = adBookingInfo.isStrCategory
    )

    /**
     * The raw adId from saved state is used both for the lookup and as servicesQuery, while adId
     * comes from adBookingInfo. Both hold the same string.
     */
    private fun getAd(): Ad {
        val adId = savedStateHandle.get<String>("adId").orEmpty()
        val ad = currentAdsController.getAd(adId, true)
        return currentAdsBookingManager.buildCurrentAd(
            ad = ad,
            adId = adBookingInfo.adId,
            servicesQuery = adId
        )
    }

    /**
     * Short-term rentals use the check-out date and other ads use the item rental end date.
     * getBookingRequestStartDate mirrors this with check-in and the rental start date.
     */
    private fun getBookingRequestEndDate(servicesBookingConfig: ServicesBookingConfig): String {
        return if (adBookingInfo.isStrCategory) {
            servicesBookingConfig.shortTermRentalDates.checkOut
        } else {
            servicesBookingConfig.itemRentalDates.to
        }
    }

    private fun getBookingRequestStartDate(servicesBookingConfig: ServicesBookingConfig): String {
        return if (adBookingInfo.isStrCategory) {
            servicesBookingConfig.shortTermRentalDates.checkIn
        } else {
            servicesBookingConfig.itemRentalDates.from
        }
    }

    /**
     * Queries availability from today to one year ahead, as formatted by DateUtilsServices.
     */
    private fun getCalendarAvailability() {
        viewModelScope.launch {
            val calendarAvailabilityResult = requestCalendarAvailabilityUseCase(
                adId = adBookingInfo.adId,
                from = dateUtilsServices.getCurrentDateFormatted(),
                to = dateUtilsServices.getCurrentDatePlusOneYearFormatted()
            )
            calendarAvailabilityResult.onSuccess { calendarAvailabilityResponse ->
                val calendarDisabledDates =
                    calendarAvailabilityMapper.mapAllCalendarDisabledDates(calendarAvailabilityResponse)
                // Check-in days from both short-term rental sources are combined
                val mapStrCalendarCheckIns =
                    calendarAvailabilityMapper.mapStrCalendarCheckIns(calendarAvailabilityResponse) +
                        calendarAvailabilityMapper.mapSpStrCalendarCheckIns(calendarAvailabilityResponse)
                updateDateRangePickerState(
                    calendarDisabledDates = calendarDisabledDates,
                    mapStrCalendarCheckIns = mapStrCalendarCheckIns
                )
            }
            // Set whether the fetch succeeded or failed, so the screen never stays on Loading.
            // After a failure the picker keeps its initial state with no disabled dates.
            _uiState.value = UiState.Continue
        }
    }

    private fun requestCalendarAvailability() {
        if (adBookingInfo.isBookingAvailabilityPath) {
            getCalendarAvailability()
        } else {
            // Off the availability path nothing is fetched; the lists are cleared and Continue is
            // set synchronously, still inside init.
            updateDateRangePickerState(emptyList(), emptyList())
            _uiState.value = UiState.Continue
        }
    }

    /**
     * Called only from requestBooking on the availability path, inside its coroutine.
     */
    private suspend fun sendBookingRequest(servicesBookingConfig: ServicesBookingConfig) {
        _uiState.value = UiState.Loading
        val sendAdBookingRequestResponse = requestServicesBookingUseCase(
            adId = adBookingInfo.adId,
            servicesBookingConfig = servicesBookingConfig
        )
        when {
            sendAdBookingRequestResponse.isSuccess -> {
                _uiState.value = UiState.BookingRequestSuccess
                trackReplyChatSent(
                    servicesBookingConfig,
                    sendAdBookingRequestResponse.getOrThrow().id
                )
            }
            else -> {
                // The status on the exception picks the state: DATES_UNAVAILABLE shows
                // DatesUnavailable, and any other status shows Error.
                val serviceBookingException =
                    sendAdBookingRequestResponse.exceptionOrNull() as BookingStatusException
                when (serviceBookingException.bookingStatus) {
                    BookingStatus.DATES_UNAVAILABLE -> {
                        _uiState.value = UiState.DatesUnavailable
                    }
                    else -> {
                        _uiState.value = UiState.Error
                    }
                }
                // Failed attempts are tracked too, without a request id, so the default parameter
                // value is used.
                trackReplyChatSent(
                    servicesBookingConfig
                )
            }
        }
    }

    /**
     * Check-in and check-out are chosen by category through the two date helpers, so tracking
     * reports the same dates the request carried.
     */
    private fun trackReplyChatSent(
        servicesBookingConfig: ServicesBookingConfig,
        bookingRequestId: String = ""
    ) {
        trackerHelper.trackReplyChatSent(
            bookingRequestId = bookingRequestId,
            checkInDate = getBookingRequestStartDate(servicesBookingConfig),
            checkOutDate = getBookingRequestEndDate(servicesBookingConfig),
            isBookingAvailabilityPath = adBookingInfo.isBookingAvailabilityPath
        )
    }

    private fun updateDateRangePickerState(
        calendarDisabledDates: List<Long>,
        mapStrCalendarCheckIns: List<Long>
    ) {
        // Copy keeps the chosen start and end dates and only replaces the availability lists.
        _dateRangePickerState.value = _dateRangePickerState.value.copy(
            calendarDisabledDates = calendarDisabledDates,
            strCalendarCheckIns = mapStrCalendarCheckIns
        )
    }

    /**
     * Returns silently for logged-out users, with no state change and no tracking.
     */
    fun requestBooking(servicesBookingConfig: ServicesBookingConfig) {
        if (!userSession.isUserLoggedIn) {
            return
        }
        viewModelScope.launch {
            if (adBookingInfo.isBookingAvailabilityPath) {
                sendBookingRequest(servicesBookingConfig)
            } else {
                // On this path the UI shows success and tracks the action before any chat message
                // is sent. The results of the message calls are not read. The dates message goes
                // first, formatted by category, then the note.
                _uiState.value = UiState.BookingRequestSuccess
                trackReplyChatSent(servicesBookingConfig)
                sendBookingStatusRequestMessageUseCase.invoke(
                    adBookingInfo.adId,
                    chatMessageMapper.formatChatMessage(
                        getBookingRequestStartDate(servicesBookingConfig),
                        getBookingRequestEndDate(servicesBookingConfig),
                        adBookingInfo.isStrCategory
                    )
                )
                // A null or empty note sends nothing beyond the dates message.
                servicesBookingConfig.seekerNote?.let {
                    if (it.isNotEmpty()) {
                        sendBookingStatusRequestMessageUseCase.invoke(adBookingInfo.adId, it)
                    }
                }
            }
        }
    }

    fun trackBookingCalendarClearDateButton() {
        trackerHelper.trackBookingCalendarClearDateButton()
    }

    fun trackBookingCalendarNextButton() {
        trackerHelper.trackBookingCalendarNextButton()
    }

    fun updateCalendarVisibilityState(visibility: Boolean) {
        _calendarVisibilityState.value = visibility
    }

    /**
     * Uses androidx Pair: first is the start and second the end, both in millis; other picker
     * fields are kept by copy.
     */
    fun updateDateRangeState(dateRange: Pair<Long, Long>) {
        _dateRangePickerState.value = _dateRangePickerState.value.copy(
            startDate = dateRange.first,
            endDate = dateRange.second
        )
    }

    /**
     * Only stores the typed note; requestBooking reads the note from the config it is given, not
     * from this flow.
     */
    fun updateSeekerNoteState(seekerNote: String) {
        _seekerNoteState.value = seekerNote
    }

    /**
     * Loading is the initial and in-flight state, and Continue means the calendar is ready. The
     * other three states are reachable only through requestBooking.
     */
    sealed class UiState {
        data object Loading : UiState()
        data object Continue : UiState()
        data object BookingRequestSuccess : UiState()
        data object Error : UiState()
        data object DatesUnavailable : UiState()
    }
}
