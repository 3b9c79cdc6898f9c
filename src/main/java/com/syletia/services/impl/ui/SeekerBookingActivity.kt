/*
 * Hosts a Compose booking screen where a seeker picks dates and a note and sends a booking
 * request, then reacts to the request's outcome. The view model owns every piece of screen state:
 * SetupView reads its state flows with lifecycle-aware collection and passes lambdas that send
 * each user change back to it. The same uiState flow feeds both the screen and setObservers.
 * setObservers turns success, error and unavailable dates into toasts and closes the activity on
 * success. onCreate wires these in order: tracking callbacks, then content, then the observer.
 */
package com.syletia.services.impl.ui

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.norravia.common.util.IntentOpenHelper
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.widget.showToast
import com.syletia.services.impl.ui.daterangepicker.DateRangePickerTracking
import com.syletia.services.impl.ui.seekerbookingcontent.SeekerBookingScreen
import com.syletia.services.impl.utils.DateUtilsServices
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SeekerBookingActivity : Hilt_SeekerBookingActivity() {

    @Inject
    lateinit var dateUtilsServices: DateUtilsServices

    /**
     * The viewModels delegate creates the view model lazily on first access and scopes it to this
     * activity, so its state survives configuration changes.
     */
    private val seekerBookingViewModel by viewModels<SeekerBookingViewModel>()

    @Composable
    private fun SetupView(
        dateRangePickerTracking: DateRangePickerTracking
    ) {
        OlxTheme {
            SeekerBookingScreen(
                calendarVisibilityState = seekerBookingViewModel.calendarVisibilityState.collectAsStateWithLifecycle().value,
                updateCalendarVisibilityState = { seekerBookingViewModel.updateCalendarVisibilityState(it) },
                dateUtilsServices = dateUtilsServices,
                openBookingHelpUrl = ::openBookingHelpUrl,
                adBookingInfo = seekerBookingViewModel.adBookingInfo,
                requestBooking = { bookingRequest -> seekerBookingViewModel.requestBooking(bookingRequest) },
                uiState = seekerBookingViewModel.uiState.collectAsStateWithLifecycle().value,
                dateRangePickerState = seekerBookingViewModel.dateRangePickerState.collectAsStateWithLifecycle().value,
                updateDateRangeState = { seekerBookingViewModel.updateDateRangeState(it) },
                seekerNoteState = seekerBookingViewModel.seekerNoteState.collectAsStateWithLifecycle().value,
                updateSeekerNoteState = { seekerBookingViewModel.updateSeekerNoteState(it) },
                dateRangePickerTracking = dateRangePickerTracking
            )
        }
    }

    private fun openBookingHelpUrl() {
        IntentOpenHelper.generateShowWebIntent(getString(com.syletia.services.impl.R.string.ad_booking_info_url)).let { startActivity(it) }
    }

    private fun setObservers() {
        // lifecycleScope keeps this collector running until the activity is destroyed, including
        // while it is stopped. uiState is a StateFlow, so a new collector receives the current
        // value at once, and a re-created activity shows the toast for whatever state is held.
        lifecycleScope.launch {
            seekerBookingViewModel.uiState.collectLatest { uiState ->
                if (uiState == SeekerBookingViewModel.UiState.BookingRequestSuccess) {
                    showToast(this@SeekerBookingActivity, com.norravia.ui.R.string.services_booking_request_sent, Toast.LENGTH_LONG)
                    // Only success closes the screen; after an error or unavailable dates the user
                    // stays on the form to retry.
                    finish()
                } else if (uiState == SeekerBookingViewModel.UiState.Error) {
                    showToast(this@SeekerBookingActivity, com.norravia.ui.R.string.something_went_wrong, Toast.LENGTH_SHORT)
                } else if (uiState == SeekerBookingViewModel.UiState.DatesUnavailable) {
                    showToast(this@SeekerBookingActivity, com.norravia.ui.R.string.services_booking_request_dates_error, Toast.LENGTH_SHORT)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt fills dateUtilsServices during this call, so it must not be read earlier.
        super.onCreate(savedInstanceState)

        // These callbacks reach the tracker only through the view model; the screen itself just
        // invokes them on the clear and next calendar buttons.
        val dateRangePickerTracking = DateRangePickerTracking(
            onCalendarClearButtonClick = {
                seekerBookingViewModel.trackerHelper.trackBookingCalendarClearDateButton()
            },
            onCalendarNextButtonClick = {
                seekerBookingViewModel.trackerHelper.trackBookingCalendarNextButton()
            }
        )
        setContent {
            SetupView(dateRangePickerTracking)
        }
        setObservers()
    }
}
