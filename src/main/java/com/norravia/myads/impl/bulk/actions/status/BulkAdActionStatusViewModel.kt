/*
 * Polls the status of a bulk ad action about once per second and exposes it as a UI state that
 * moves from Loading through InProgress to Completed or Error. The first read of state starts
 * loadState, which reads the manage-delivery flag and status id from the saved state. It then
 * repeatedly calls retrieveStatus, which picks the delivery or ad-action repository call and maps
 * the result through getStatusFromResult. Progress is compared with the current state so the bar
 * never moves backwards. One-shot events such as download failures go out through a buffered
 * channel, and tracking calls are delegated to the injected helper.
 */
package com.norravia.myads.impl.bulk.actions.status

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.network.download.DownloadManagerHelper
import com.norravia.myads.impl.bulk.actions.data.BulkActionRepository
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionStatus
import com.norravia.myads.impl.bulk.actions.tracking.BulkActionsTrackingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class BulkAdActionStatusViewModel @Inject constructor(
    trackingHelper: BulkActionsTrackingHelper,
    private val savedStateHandle: SavedStateHandle,
    private val bulkActionRepository: BulkActionRepository,
    private val downloadManager: DownloadManagerHelper
) : ViewModel(),
    BulkActionsTrackingHelper by trackingHelper {
    /**
     * The buffer holds events sent before a collector attaches, and receiveAsFlow hands each event
     * to only one collector.
     */
    private val _uiEvent: Channel<UiEvent> = Channel(Channel.BUFFERED)
    val uiEvent: Flow<UiEvent>
        get() = _uiEvent.receiveAsFlow()

    private val _state: MutableStateFlow<BulkAdActionStatusState> =
        MutableStateFlow(BulkAdActionStatusState.Loading)

    // Polling starts on the first access to the state
    val state: StateFlow<BulkAdActionStatusState> by lazy {
        loadState(firstLoad = true)
        _state
    }

    /**
     * Defaults to false when the key is absent. loadState reads this value, which works because
     * state is lazy and is only evaluated after construction has finished.
     */
    val isAfterAction: Boolean = savedStateHandle["isAfterAction"] ?: false

    private fun getCompletedState(
        isManageDelivery: Boolean,
        actionStatusId: String,
        state: BulkActionStatus.Completed
    ): BulkAdActionCompletedState {
        val stat = state.statistics
        // The mixed case is checked first. For example, success 3 and fail 2 gives PartialSuccess,
        // success 0 and fail 2 gives Failed, and any fail of 0 gives Success, even when success is
        // also 0.
        return when {
            stat.success > 0 && stat.fail > 0 -> BulkAdActionCompletedState.PartialSuccess(
                isManageDelivery,
                actionStatusId,
                stat.success,
                stat.fail,
                getErrorFile(isManageDelivery, state)
            )

            stat.fail > 0 -> BulkAdActionCompletedState.Failed(
                isManageDelivery,
                actionStatusId,
                stat.fail,
                getErrorFile(isManageDelivery, state)
            )

            else -> BulkAdActionCompletedState.Success(
                stat.success
            )
        }
    }

    private fun getErrorFile(
        isManageDelivery: Boolean,
        state: BulkActionStatus.Completed
    ): BulkAdActionCompletedState.ErrorFile? {
        val rejectedAdsUrl = state.rejectedAdsUrl
        val rejectedFileName = state.rejectedFileName
        // An error file exists only for manage-delivery actions that report both a URL and a file
        // name; otherwise null is returned and no download is offered.
        return if (isManageDelivery && rejectedAdsUrl != null && rejectedFileName != null) {
            BulkAdActionCompletedState.ErrorFile(
                rejectedFileName,
                rejectedAdsUrl
            )
        } else null
    }

    private fun getStatusFromResult(
        isManageDelivery: Boolean,
        actionStatusId: String,
        isAfterAction: Boolean,
        firstLoad: Boolean,
        status: BulkActionStatus?
    ): BulkAdActionStatusState {
        return when (status) {
            is BulkActionStatus.Completed -> {
                val success = status.statistics.success
                val fail = status.statistics.fail
                val inProgress = status.statistics.inProgress
                // The finished page view is tracked only when polling started right after an
                // action. Retries pass firstLoad as false, so they do not report it again.
                if (isAfterAction && firstLoad) {
                    onTrackPageView(
                        scope = viewModelScope,
                        "bulk_action_update_finished",
                        mapOf(
                            "ads_updated_count" to success,
                            "ads_rejected_count" to fail,
                            "ads_in_progress_count" to inProgress
                        )
                    )
                }

                BulkAdActionStatusState.Completed(
                    getCompletedState(
                        isManageDelivery,
                        actionStatusId,
                        status
                    ),
                    isAfterAction
                )
            }

            is BulkActionStatus.InProgress -> {
                val stat = status.statistics
                // For example, success 3, fail 1 and total 8 give a progress of 0.5.
                val progress = runCatching {
                    (stat.success + stat.fail).toFloat() / stat.total.toFloat()
                }.getOrDefault(0f)
                val currentProgressState = _state.value as? BulkAdActionStatusState.InProgress
                val oldProgress = currentProgressState?.progress ?: 0
                // Never reach 100 while still in progress, and never go backwards
                val progressCeilSafely = min((progress * 100).toInt(), 99)
                // Takes the larger of the old and new value, so a poll reporting 40 after 50 keeps
                // 50.
                BulkAdActionStatusState.InProgress(max(oldProgress, progressCeilSafely))
            }

            // A null status becomes Error, which makes loadState stop polling.
            null -> BulkAdActionStatusState.Error()
        }
    }

    private fun loadState(firstLoad: Boolean) {
        // If either saved argument is missing, the state becomes Error and no polling is launched.
        val isManageDelivery = savedStateHandle.get("is_manage_delivery") as Boolean?
        if(isManageDelivery == null) {
            _state.value = BulkAdActionStatusState.Error()
            return
        }
        val actionStatusId = savedStateHandle.get("status_id") as String?
        if (actionStatusId == null) {
            _state.value = BulkAdActionStatusState.Error()
            return
        }
        viewModelScope.launch {
            runCatching {
                // Poll every second until the action completes or fails
                while (_state.value !is BulkAdActionStatusState.Completed) {
                    _state.value =
                        retrieveStatus(isManageDelivery, actionStatusId, isAfterAction, firstLoad)
                    if (_state.value is BulkAdActionStatusState.Error) break
                    delay(1000)
                }
            }.getOrElse {
                _state.value = BulkAdActionStatusState.Error(it)
            }
        }
    }

    private suspend fun retrieveStatus(
        isManageDelivery: Boolean,
        actionStatusId: String,
        isAfterAction: Boolean,
        firstLoad: Boolean
    ): BulkAdActionStatusState {
        // After an action, each poll waits an extra 3 seconds before the request. Together with
        // the 1-second loop delay, polls are then about 4 seconds apart plus request time.
        if (isAfterAction) {
            delay(3000)
        }
        val resultStat =
            if (isManageDelivery) bulkActionRepository.getDeliveryStatus(actionStatusId)
            else bulkActionRepository.getAdActionStatus(actionStatusId)
        // Success has just been checked, so getOrThrow returns the value here.
        return if (resultStat.isSuccess) {
            getStatusFromResult(
                isManageDelivery,
                actionStatusId,
                isAfterAction,
                firstLoad,
                resultStat.getOrThrow()
            )
        } else {
            BulkAdActionStatusState.Error(
                (resultStat.exceptionOrNull() ?: error("Failure to retrieve status"))
            )
        }
    }

    /**
     * Tracking and enqueueing both run inside runCatching, so a failure in either is sent as a
     * HandleError event.
     */
    fun onDownloadRejectedAds(errorFile: BulkAdActionCompletedState.ErrorFile) {
        runCatching {
            onTrackEvent(viewModelScope, "bulk_delivery_rejected_list_download")
            downloadManager.enqueue(
                errorFile.rejectedAdsUrl,
                errorFile.rejectedFileName,
                showToastOnCompletion = true
            )
        }.onFailure {
            sendUiEvent(UiEvent.HandleError(it))
        }
    }

    fun onRetry() {
        // Resetting from Completed or Error to Loading lets the polling loop condition pass again
        // and shows loading while the first request runs.
        _state.value = BulkAdActionStatusState.Loading
        loadState(firstLoad = false)
    }

    fun sendUiEvent(uiEvent: UiEvent) {
        // Launched in viewModelScope because send suspends when the buffer is full.
        viewModelScope.launch {
            _uiEvent.send(uiEvent)
        }
    }

    sealed class UiEvent {
        class HandleError(val error: Throwable) : UiEvent()
        class ShowErrorMessage(val message: String) : UiEvent()
    }
}
