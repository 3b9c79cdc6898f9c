/*
 * Hosts a Compose booking calendar screen whose state lives in AdBookingCalendarViewModel. UI
 * callbacks are forwarded to view model methods, and the screen re-renders from the view model's
 * flows. Separately, setObservers collects uiState to turn request outcomes into toasts, and it
 * finishes the activity after a successful booking request. Because the view model comes from
 * viewModels(), its state outlives a configuration change, while the activity, its content and its
 * observers are rebuilt on each onCreate.
 */
package com.syletia.services.booking.adpage.bookingrequest.impl.ui

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.norravia.common.util.IntentOpenHelper
import com.norravia.design.core.compose.OlxTheme
import com.norravia.services.common.impl.utils.DateUtilsServices
import com.norravia.ui.widget.showToast
import com.syletia.services.booking.adpage.bookingrequest.impl.ui.actions.ServicesBookingActions
import com.syletia.services.booking.adpage.bookingrequest.impl.ui.adbookingcontent.AdBookingCalendarScreen
import com.syletia.services.booking.adpage.bookingrequest.impl.ui.adbookingguests.UpdateBookingGuestsConfig
import com.syletia.services.booking.adpage.bookingrequest.impl.ui.daterangepicker.DateRangePickerTracking
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AdBookingCalendarActivity : Hilt_AdBookingCalendarActivity() {

    /**
     * Hilt injects this during super.onCreate, so it is set before setContent hands it to the
     * screen.
     */
    @Inject lateinit var dateUtilsServices: DateUtilsServices

    /**
     * Created lazily on first access and scoped to this activity, so every caller here shares one
     * view model instance.
     */
    internal val adBookingCalendarViewModel: AdBookingCalendarViewModel by viewModels()

    /**
     * Each flow is read with collectAsStateWithLifecycle, so changes to calendar visibility,
     * uiState, date range or seeker note recompose the screen, and collection pauses while the
     * activity is below STARTED.
     */
    @Composable
    private fun SetupView(dateRangePickerTracking: DateRangePickerTracking) {
        OlxTheme {
            AdBookingCalendarScreen(
                isCalendarVisible = adBookingCalendarViewModel.calendarVisibilityState.collectAsStateWithLifecycle().value,
                dateUtilsServices = dateUtilsServices,
                adBookingInfo = adBookingCalendarViewModel.adBookingInfo,
                uiState = adBookingCalendarViewModel.uiState.collectAsStateWithLifecycle().value,
                dateRangePickerCalendarState = adBookingCalendarViewModel.dateRangePickerCalendarState.collectAsStateWithLifecycle().value,
                seekerNoteState = adBookingCalendarViewModel.seekerNoteState.collectAsStateWithLifecycle().value,
                dateRangePickerTracking = dateRangePickerTracking,
                servicesBookingActions = ServicesBookingActions(
                    onOpenCalendar = {
                        adBookingCalendarViewModel.updateCalendarVisibilityState(it)
                    },
                    onClickBookingDateInfo = {
                        openBookingHelpUrl()
                    },
                    onBookingRequested = {
                        adBookingCalendarViewModel.requestBooking(it)
                    },
                    onDateRangeSelected = {
                        adBookingCalendarViewModel.updateDateRangeState(it)
                    },
                    onUpdateSeekerNote = {
                        adBookingCalendarViewModel.updateSeekerNoteState(it)
                    },
                    onGuestsScreenVisibilityChanged = {},
                    guestsConfig = UpdateBookingGuestsConfig(
                        onAddGuest = { },
                        onRemoveGuest = { },
                        onFinish = { },
                    )
                )
            )
            // Back closes the screen from the calendar, otherwise returns to the calendar
            BackHandler {
                // Reads the flow's current value at the moment back is pressed instead of the
                // composed snapshot, so the choice uses the latest visibility.
                if (adBookingCalendarViewModel.calendarVisibilityState.value) {
                    finish()
                } else {
                    adBookingCalendarViewModel.updateCalendarVisibilityState(true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per onCreate and passed down unchanged, so recompositions reuse the same
        // tracking callbacks.
        val dateRangePickerTracking = DateRangePickerTracking(
            onClickClearDate = { adBookingCalendarViewModel.trackBookingCalendarClearDateButton() },
            onClickNextButton = { adBookingCalendarViewModel.trackBookingCalendarNextButton() }
        )
        setContent { SetupView(dateRangePickerTracking) }
        // Runs after setContent, so the screen and this observer both subscribe to the same
        // uiState.
        setObservers()
    }

    /**
     * Returns a string resource id chosen by category. If isStrCategory is true, the result is the
     * reservation-sent text; otherwise it is the request-sent text.
     */
    internal fun getBookingRequestSuccessMessage(): Int {
        return if (adBookingCalendarViewModel.adBookingInfo.isStrCategory) {
            com.norravia.ui.R.string.services_booking_reservation_sent
        } else {
            com.norravia.ui.R.string.services_booking_request_sent
        }
    }

    internal fun openBookingHelpUrl() {
        // Taken from a string resource, so the URL can vary with the resource configuration.
        val url = getString(com.syletia.services.impl.R.string.ad_booking_info_url)
        startActivity(IntentOpenHelper.generateShowWebIntent(url))
    }

    private fun setObservers() {
        val viewModel = adBookingCalendarViewModel
        // lifecycleScope cancels this collection when the activity is destroyed. It does not pause
        // while the activity is stopped, so a state that arrives in the background still shows its
        // toast.
        lifecycleScope.launch {
            // Any state other than the three checked below falls through without effect.
            viewModel.uiState.collectLatest {
                if (it == AdBookingCalendarViewModel.UiState.BookingRequestSuccess) {
                    showToast(this@AdBookingCalendarActivity, getBookingRequestSuccessMessage(), Toast.LENGTH_LONG)
                    // Success ends the screen right after the long toast is queued.
                    finish()
                } else if (it == AdBookingCalendarViewModel.UiState.Error) {
                    showToast(this@AdBookingCalendarActivity, com.norravia.ui.R.string.something_went_wrong, Toast.LENGTH_SHORT)
                } else if (it == AdBookingCalendarViewModel.UiState.DatesUnavailable) {
                    showToast(this@AdBookingCalendarActivity, com.norravia.ui.R.string.services_booking_request_dates_error, Toast.LENGTH_SHORT)
                }
            }
        }
    }
}
