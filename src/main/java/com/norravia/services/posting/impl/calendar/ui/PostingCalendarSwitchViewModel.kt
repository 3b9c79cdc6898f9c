/*
 * Holds two boolean flags for the posting calendar UI, each filled by a suspend loader that calls
 * one injected use case and stores the result in a private MutableStateFlow that is exposed
 * read-only. The two loaders are independent of each other and must be called from the caller's
 * coroutine. Until they run, the visibility flag reads false and the switch flag reads true.
 */
package com.norravia.services.posting.impl.calendar.ui

import androidx.lifecycle.ViewModel
import com.norravia.services.posting.impl.calendar.domain.usecase.GetAdCalendarVisibilityUseCase
import com.norravia.services.posting.impl.calendar.domain.usecase.GetBookingCalendarVisibilityUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class PostingCalendarSwitchViewModel @Inject constructor(
    private val getBookingCalendarVisibilityUseCase: GetBookingCalendarVisibilityUseCase,
    private val getAdCalendarVisibilityUseCase: GetAdCalendarVisibilityUseCase
) : ViewModel() {

    private val _bookingCalendarVisibilityState = MutableStateFlow(false)
    /**
     * Starts true, so the switch reads as on until loadBookingCalendarSwitch replaces the value.
     */
    private val _bookingCalendarSwitchState = MutableStateFlow(true)

    val bookingCalendarSwitchState: StateFlow<Boolean>
        get() = _bookingCalendarSwitchState.asStateFlow()

    val bookingCalendarVisibilityState: StateFlow<Boolean>
        get() = _bookingCalendarVisibilityState.asStateFlow()

    /**
     * Stores the ad-level result for adId as the switch state, and each call overwrites the
     * previous value.
     */
    suspend fun loadBookingCalendarSwitch(adId: String) {
        _bookingCalendarSwitchState.value = getAdCalendarVisibilityUseCase(adId)
    }

    /**
     * categoryId may be null and is handed to the use case as it is.
     */
    suspend fun loadBookingCalendarVisibility(categoryId: String?) {
        _bookingCalendarVisibilityState.value = getBookingCalendarVisibilityUseCase(categoryId)
    }
}
