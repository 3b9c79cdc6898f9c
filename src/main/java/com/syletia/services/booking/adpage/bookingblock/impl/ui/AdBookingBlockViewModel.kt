/*
 * Backs a screen where the ad's owner blocks or unblocks date ranges on a booking calendar. The ad
 * id and category flags come from SavedStateHandle. On construction it logs a calendar-open event
 * and loads availability from today to one year ahead. That response fills
 * DateRangePickerCalendarState, and progress is shown through a separate UiState flow. A
 * successful block or unblock request edits the disabled-date list in memory instead of reloading
 * it, so both flows stay in step without another network call.
 */
package com.syletia.services.booking.adpage.bookingblock.impl.ui

import androidx.core.util.Pair
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.services.adpage.common.impl.domain.ItemRentalDates
import com.norravia.services.adpage.common.impl.domain.ServicesBookingConfig
import com.norravia.services.adpage.common.impl.domain.ShortTermRentalDates
import com.norravia.services.common.impl.data.models.ServicesCalendarAvailabilityResponse
import com.norravia.services.common.impl.domain.BookingStatus
import com.norravia.services.common.impl.domain.BookingStatusException
import com.norravia.services.common.impl.utils.DateUtilsServices
import com.syletia.services.booking.adpage.bookingblock.impl.domain.model.BlockAction
import com.syletia.services.booking.adpage.bookingblock.impl.domain.usecase.BlockActionServicesBookingUseCase
import com.syletia.services.booking.adpage.bookingblock.impl.tracking.AdBlockCalendarTrackerHelper
import com.syletia.services.booking.adpage.bookingblock.impl.ui.adbookingcontent.AdBookingBlockInfo
import com.syletia.services.booking.adpage.common.impl.domain.mapper.CalendarAvailabilityMapper
import com.syletia.services.booking.adpage.common.impl.domain.usecase.RequestCalendarAvailabilityUseCase
import com.syletia.services.booking.adpage.common.impl.ui.CurrentAdsBookingManager
import com.syletia.services.booking.adpage.common.impl.ui.daterangepicker.DateRangePickerCalendarState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AdBookingBlockViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val requestCalendarAvailabilityUseCase: RequestCalendarAvailabilityUseCase,
    private val dateUtilsServices: DateUtilsServices,
    private val trackerHelperFactory: AdBlockCalendarTrackerHelper.Factory,
    private val currentAdsController: CurrentAdsController,
    private val blockActionServicesBookingUseCase: BlockActionServicesBookingUseCase,
    private val calendarAvailabilityMapper: CalendarAvailabilityMapper,
    private val currentAdsBookingManager: CurrentAdsBookingManager,
) : ViewModel() {

    /**
     * Read once at construction; a missing id becomes an empty string and missing flags become
     * false. Later initializers and init depend on this, so it must stay declared above them.
     */
    val adBookingBlockInfo = AdBookingBlockInfo(
        adId = savedStateHandle.get<String>("adId").orEmpty(),
        servicesBookingAvailability = savedStateHandle.get<Boolean>("servicesBookingAvailability") ?: false,
        isStrCategory = savedStateHandle.get<Boolean>("servicesIsStrCategory") ?: false
    )

    /**
     * Lazy, but first touched in init, so getAd runs while the view model is being built and after
     * adBookingBlockInfo exists.
     */
    private val trackerHelper: AdBlockCalendarTrackerHelper by lazy { trackerHelperFactory.create(getAd()) }

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * The initializer reads adBookingBlockInfo.isStrCategory, so this property must be declared
     * after adBookingBlockInfo or it would see an uninitialized value.
     */
    private val _dateRangePickerState = MutableStateFlow(buildInitialDateRangePickerState())
    val dateRangePickerCalendarState: StateFlow<DateRangePickerCalendarState> = _dateRangePickerState.asStateFlow()

    /**
     * The open event is tracked before loading starts, so it is logged even if the availability
     * request fails.
     */
    init {
        trackerHelper.trackSpCalendarOpen()
        getCalendarAvailability()
    }

    private fun buildInitialDateRangePickerState() = DateRangePickerCalendarState(
        currentDateInMillis = dateUtilsServices.getCurrentDateInMillis(),
        isStrCategory = adBookingBlockInfo.isStrCategory
    )

    /**
     * Both adId and servicesQuery get the same saved adId value; adBookingBlockInfo.adId is that
     * value with null turned into an empty string.
     */
    private fun getAd(): Ad {
        val adId = savedStateHandle.get<String>("adId").orEmpty()
        val ad = currentAdsController.getAd(adId, true)
        return currentAdsBookingManager.buildCurrentAd(
            ad = ad,
            adId = adBookingBlockInfo.adId,
            servicesQuery = adId
        )
    }

    /**
     * Only the copy sent to the block use case is shifted; the caller keeps the unshifted config
     * for the local calendar update. Item rentals pass through unchanged.
     */
    private fun getServicesBookingConfig(servicesBookingConfig: ServicesBookingConfig): ServicesBookingConfig {
        return if (adBookingBlockInfo.isStrCategory) {
            // Short-term rentals send the check-out date shifted by one day
            servicesBookingConfig.copy(
                shortTermRentalDates = ShortTermRentalDates(
                    servicesBookingConfig.shortTermRentalDates.checkIn,
                    dateUtilsServices.getDatePlusOneDay(servicesBookingConfig.shortTermRentalDates.checkOut)
                )
            )
        } else {
            servicesBookingConfig
        }
    }

    /**
     * Only INVALID_DATES gets its own state; every other booking status falls through to Error.
     */
    private fun mapBlockActionFailure(bookingStatusException: BookingStatusException) {
        when (bookingStatusException.bookingStatus) {
            BookingStatus.INVALID_DATES -> {
                _uiState.value = UiState.InvalidDates
            }

            else -> {
                _uiState.value = UiState.Error
            }
        }
    }

    /**
     * BlockActionSuccess and Continue are set one after the other with no suspension between them.
     * Because StateFlow keeps only the latest value, a collector may see just Continue.
     */
    private fun mapBlockActionSuccess(
        servicesBookingConfig: ServicesBookingConfig,
        blockAction: BlockAction
    ) {
        _uiState.value = UiState.BlockActionSuccess
        if (adBookingBlockInfo.isStrCategory) {
            servicesBookingConfig.shortTermRentalDates.run {
                updateSpCalendarDisabledDates(blockAction, checkIn, checkOut)
            }
        } else {
            servicesBookingConfig.itemRentalDates.run {
                updateSpCalendarDisabledDates(blockAction, from, to)
            }
        }
        _uiState.value = UiState.Continue
    }

    /**
     * For short-term rentals this is plain list concatenation. Check-in days therefore appear both
     * here and in strCalendarCheckIns, and a day present in both mapper results keeps two entries.
     */
    private fun mapToCalendarDisabledDates(servicesCalendarAvailabilityResponse: ServicesCalendarAvailabilityResponse) =
        if (adBookingBlockInfo.isStrCategory) {
            calendarAvailabilityMapper.mapCalendarDisabledDates(servicesCalendarAvailabilityResponse) + calendarAvailabilityMapper.mapStrCalendarCheckIns(
                servicesCalendarAvailabilityResponse
            )
        } else {
            calendarAvailabilityMapper.mapCalendarDisabledDates(servicesCalendarAvailabilityResponse)
        }

    /**
     * Set subtraction removes every day in the expanded range. Days that were never disabled are
     * ignored, so unblocking an already free range changes nothing.
     */
    private fun removeSpCalendarDisabledDates(
        startDates: String,
        endDates: String
    ) {
        val dates =
            dateUtilsServices.convertDateRangeToMilliseconds(startDates, endDates).toMutableSet()
        _dateRangePickerState.value = _dateRangePickerState.value.run {
            copy(spCalendarDisabledDates = spCalendarDisabledDates - dates)
        }
    }

    /**
     * Expands the start/end strings into per-day millisecond values and appends them to the
     * existing owner-blocked days.
     */
    private fun saveSpCalendarDisabledDates(
        startDates: String,
        endDates: String
    ) {
        val dates = dateUtilsServices.convertDateRangeToMilliseconds(startDates, endDates)
        _dateRangePickerState.value = _dateRangePickerState.value.run {
            copy(spCalendarDisabledDates = spCalendarDisabledDates + dates)
        }
    }

    /**
     * Replaces all three date lists together while keeping any selected startDate and endDate
     * already in the state.
     */
    private fun updateDateRangePickerState(
        calendarDisabledDates: List<Long>,
        strCalendarCheckIns: List<Long>,
        spCalendarDisabledDates: List<Long>
    ) {
        _dateRangePickerState.value = _dateRangePickerState.value.copy(
            calendarDisabledDates = calendarDisabledDates,
            spCalendarDisabledDates = spCalendarDisabledDates,
            strCalendarCheckIns = strCalendarCheckIns
        )
    }

    /**
     * Any action other than BLOCK is treated as an unblock.
     */
    private fun updateSpCalendarDisabledDates(
        blockAction: BlockAction,
        startDates: String,
        endDates: String
    ) {
        if (blockAction == BlockAction.BLOCK) {
            saveSpCalendarDisabledDates(
                startDates,
                endDates
            )
        } else {
            removeSpCalendarDisabledDates(
                startDates,
                endDates
            )
        }
    }

    /**
     * Can be called again, for example after Error. Each call sets Loading and, on success,
     * overwrites all three lists from the new response. On failure the picker state keeps its
     * previous lists.
     */
    fun getCalendarAvailability() {
        _uiState.value = UiState.Loading
        viewModelScope.launch {
            requestCalendarAvailabilityUseCase(
                adBookingBlockInfo.adId,
                dateUtilsServices.getCurrentDateFormatted(),
                dateUtilsServices.getCurrentDatePlusOneYearFormatted()
            ).onSuccess { response ->
                updateDateRangePickerState(
                    mapToCalendarDisabledDates(response),
                    calendarAvailabilityMapper.mapStrCalendarCheckIns(response),
                    calendarAvailabilityMapper.mapSpCalendarDisabledDates(response)
                )
                // Continue is set only after the picker state holds the new lists, so a collector
                // reacting to it reads fresh data.
                _uiState.value = UiState.Continue
            }.onFailure {
                _uiState.value = UiState.Error
            }
        }
    }

    /**
     * Loading is set before the request, so repeated taps show progress until the use case
     * returns.
     */
    fun requestBookingBlock(
        servicesBookingConfig: ServicesBookingConfig,
        blockAction: BlockAction
    ) {
        _uiState.value = UiState.Loading
        viewModelScope.launch {
            blockActionServicesBookingUseCase.invoke(
                adBookingBlockInfo.adId,
                blockAction,
                getServicesBookingConfig(servicesBookingConfig)
            ).onSuccess {
                // The original config is passed here, not the shifted one, so the local disabled
                // days match what the user selected rather than what was sent.
                mapBlockActionSuccess(servicesBookingConfig, blockAction)
            }.onFailure { exception ->
                if (exception is BookingStatusException) {
                    // A BookingStatusException is mapped by its status through
                    // mapBlockActionFailure.
                    mapBlockActionFailure(exception)
                }
            }
        }
    }

    /**
     * Mirrors updateSpCalendarDisabledDates: BLOCK logs a block confirmation and every other
     * action logs an unblock confirmation.
     */
    fun trackBlockCalendarButton(blockAction: BlockAction) {
        if (blockAction == BlockAction.BLOCK) {
            trackerHelper.trackBlockDateConfirm()
        } else {
            trackerHelper.trackUnblockDateConfirm()
        }
    }

    fun trackSpCalendarCloseButton() {
        trackerHelper.trackSpCalendarCloseButton()
    }

    fun trackSpCalendarCloseCross() {
        trackerHelper.trackSpCalendarCloseCross()
    }

    /**
     * first becomes startDate and second becomes endDate. The disabled-date lists are left
     * untouched, so a selection survives a later availability reload.
     */
    fun updateDateRangeState(dateRange: Pair<Long, Long>) {
        _dateRangePickerState.value = _dateRangePickerState.value.copy(
            startDate = dateRange.first, endDate = dateRange.second
        )
    }

    /**
     * Loading covers both the initial fetch and block requests. Continue means the picker state is
     * ready to use.
     */
    sealed class UiState {
        data object Loading : UiState()
        data object InvalidDates : UiState()
        data object Error : UiState()
        data object BlockActionSuccess : UiState()
        data object Continue : UiState()
    }
}
