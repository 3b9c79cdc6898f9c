/*
 * Holds fixed sample renderings of the seeker booking screen and the loading screen, each stored
 * as a parameterless composable lambda so it can be shown without a view model or real data. The
 * lambdas live in nested singleton objects, one per screen, and are created once when their object
 * is first used. All three booking samples pass the same ad data and no-op callbacks. They differ
 * only in the fill-height flag and the UI state they pass in.
 */
package com.syletia.services.impl.ui.seekerbookingcontent

import androidx.compose.runtime.Composable
import com.google.android.material.datepicker.MaterialDatePicker
import com.syletia.services.impl.ui.SeekerBookingViewModel
import com.syletia.services.impl.ui.daterangepicker.DateRangePickerState
import com.syletia.services.impl.ui.daterangepicker.DateRangePickerTracking
import com.syletia.services.impl.utils.DateUtilsServices
import java.util.Locale

/**
 * These values are shared by every booking sample so that all of them show the same ad, provider,
 * price and request message.
 */
private const val AD_ID = "1"
private const val ITEM_PRICE = 100F
private const val PROVIDER_ID = "1"
private const val REQUEST_MESSAGE = "requestMessage"
/**
 * Passed as requiredDepositAmount in all three samples, including the one whose height flag is
 * named for the no-deposit case.
 */
private const val REQUIRED_DEPOSIT_AMOUNT_NEEDED = true
private const val SHOW_REQUEST_BOOKING_SCREEN = true
/**
 * Both this flag and the no-deposit flag are false and feed fillHeightAvailable. Only
 * SHOW_REQUEST_BOOKING_SCREEN makes a sample fill the available height.
 */
private const val SHOW_REQUEST_BOOKING_SCREEN_LOADING = false
private const val SHOW_REQUEST_BOOKING_SCREEN_WITHOUT_DEPOSIT = false

/**
 * Groups the sample lambdas by the screen they render, so that each lambda value is reused rather
 * than rebuilt on every access.
 */
internal object ComposableSingletons {
    // Sample content with fixed data for the seeker booking screen
    internal object SeekerBookingScreenKt {
        /**
         * Full-height sample in the BookingRequestSuccess state. The date picker opens on the
         * month of today's date in UTC, read when this lambda is composed.
         */
        internal val lambda_1: @Composable () -> Unit = {
            SeekerBookingScreen(
                fillHeightAvailable = SHOW_REQUEST_BOOKING_SCREEN,
                onBackClicked = {},
                dateUtils = DateUtilsServices(Locale.getDefault()),
                onBookingRequestChanged = {},
                adBookingInfo = AdBookingInfo(
                    adId = AD_ID,
                    providerId = PROVIDER_ID,
                    adPrice = ITEM_PRICE,
                    currencyCode = "\u20ac",
                    requiredDepositAmount = REQUIRED_DEPOSIT_AMOUNT_NEEDED,
                ),
                onActionClicked = {},
                uiState = SeekerBookingViewModel.UiState.BookingRequestSuccess,
                dateRangePickerState =
                    DateRangePickerState(
                        initialVisibleMonth = MaterialDatePicker.todayInUtcMilliseconds(),
                    ),
                onDateRangeChanged = {},
                requestMessage = REQUEST_MESSAGE,
                onRequestMessageChanged = {},
                dateRangePickerTracking = DateRangePickerTracking({}, {}),
            )
        }

        /**
         * Same inputs as lambda_1 except that fillHeightAvailable is false, so it shows the
         * success layout without filling the height.
         */
        internal val lambda_2: @Composable () -> Unit = {
            SeekerBookingScreen(
                fillHeightAvailable =
                    SHOW_REQUEST_BOOKING_SCREEN_WITHOUT_DEPOSIT,
                onBackClicked = {},
                dateUtils = DateUtilsServices(Locale.getDefault()),
                onBookingRequestChanged = {},
                adBookingInfo = AdBookingInfo(
                    adId = AD_ID,
                    providerId = PROVIDER_ID,
                    adPrice = ITEM_PRICE,
                    currencyCode = "\u20ac",
                    requiredDepositAmount = REQUIRED_DEPOSIT_AMOUNT_NEEDED,
                ),
                onActionClicked = {},
                uiState = SeekerBookingViewModel.UiState.BookingRequestSuccess,
                dateRangePickerState =
                    DateRangePickerState(
                        initialVisibleMonth = MaterialDatePicker.todayInUtcMilliseconds(),
                    ),
                onDateRangeChanged = {},
                requestMessage = REQUEST_MESSAGE,
                onRequestMessageChanged = {},
                dateRangePickerTracking = DateRangePickerTracking({}, {}),
            )
        }

        /**
         * Loading-state sample. The first and third arguments are positional, which Kotlin accepts
         * among named arguments only while they stay in their declared parameter positions.
         */
        internal val lambda_3: @Composable () -> Unit = {
            SeekerBookingScreen(
                SHOW_REQUEST_BOOKING_SCREEN_LOADING,
                onBackClicked = {},
                DateUtilsServices(Locale.getDefault()),
                onBookingRequestChanged = {},
                adBookingInfo =
                    AdBookingInfo(
                        adId = AD_ID,
                        providerId = PROVIDER_ID,
                        adPrice = ITEM_PRICE,
                        currencyCode = "\u20ac",
                        requiredDepositAmount = REQUIRED_DEPOSIT_AMOUNT_NEEDED,
                    ),
                onActionClicked = {},
                uiState = SeekerBookingViewModel.UiState.Loading,
                dateRangePickerState =
                    DateRangePickerState(
                        initialVisibleMonth = MaterialDatePicker.todayInUtcMilliseconds(),
                    ),
                onDateRangeChanged = {},
                requestMessage = REQUEST_MESSAGE,
                onRequestMessageChanged = {},
                dateRangePickerTracking = DateRangePickerTracking({}, {}),
            )
        }
    }

    /**
     * Sample of the standalone loading screen.
     */
    internal object LoadingScreenKt {
        /**
         * LoadingScreen is called with no arguments.
         */
        internal val lambda_1: @Composable () -> Unit =
            { LoadingScreen() }
    }

}
