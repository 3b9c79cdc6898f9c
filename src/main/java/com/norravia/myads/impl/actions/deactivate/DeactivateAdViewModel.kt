/*
 * Drives ad deactivation: it reads the ad id from saved state, sends pageviews and events, and
 * calls the repository on the IO dispatcher. onSubmitResponse logs the chosen answer, then moves
 * the exposed state from Loading to Success or Error, and any exception counts as a failure.
 * onDismiss logs a cancel only when the flow did not succeed.
 */
package com.norravia.myads.impl.actions.deactivate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.tracker.adId
import com.norravia.common.util.Tracker
import com.norravia.myads.impl.actions.datasource.MyAdsActionsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DeactivateAdViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val dispatchers: AppCoroutineDispatchers,
    private val actionsRepository: MyAdsActionsRepository,
    private val tracker: Tracker,
) : ViewModel() {

    init {
        tracker.pageview("ad_deleting") {
            adId(getAdId().toString())
            touchPointPage("my_ads")
        }
    }

    private val _deactivateAdState =
        MutableStateFlow<DeactivateAdState>(DeactivateAdState.Options.Init)

    /**
     * The ad id arrives as a string under "ad_id". A missing value throws IllegalArgumentException
     * and a non-numeric one throws NumberFormatException, on every call.
     */
    private fun getAdId(): Int =
        requireNotNull(savedStateHandle.get<String>("ad_id")) { "Ad id is missing" }.toInt()

    private fun trackSelection(optionId: Int) {
        // Maps the answer index to an event name; for example, 1 gives ad_deleted_sold_external.
        // Unknown indices return without tracking.
        val page = when (optionId) {
            0 ->
                "ad_deleted_sold"

            1 ->
                "ad_deleted_sold_external"

            2 ->
                "ad_deleted_not_sold"

            // -1 means the user did not pick any answer
            -1 ->
                "ad_deleted_no_answer"

            else -> return
        }
        tracker.event(page) {
            adId(getAdId().toString())
            touchPointPage("my_ads")
        }
    }

    val deactivateAdState: StateFlow<DeactivateAdState> get() = _deactivateAdState

    fun onDismiss(successful: Boolean) {
        if (!successful)
            tracker.event("ad_delete_cancel") {
                adId(getAdId().toString())
                touchPointPage("my_ads_active")
            }
    }

    /**
     * Tracking runs synchronously before the coroutine starts, so the answer is logged even if the
     * request later fails.
     */
    fun onSubmitResponse(option: Int) {
        trackSelection(option)
        viewModelScope.launch(dispatchers.io) {
            _deactivateAdState.emit(DeactivateAdState.Options.Loading)
            // A failed Result and an exception thrown inside the block both fall back to false,
            // which ends in Error.
            val result = runCatching {
                actionsRepository.deactivateAd(getAdId()).isSuccess
            }.getOrElse { false }
            if (result) {
                tracker.pageview("ad_deleted_response_success") {
                    adId(getAdId().toString())
                    touchPointPage("my_ads")
                }
                _deactivateAdState.emit(DeactivateAdState.Success)
            } else
                _deactivateAdState.emit(DeactivateAdState.Options.Error)
        }
    }
}
