/*
 * Drives a report-user screen. On start it calls the datastore's clearReportedBefore48h, then
 * either shows AlreadyReported for a respondent already stored or loads abuse reasons and moves to
 * Report. Screen state lives in Compose mutable state that the UI both reads and writes.
 * reportUser needs selectedReason set first; on success it records the respondent and usually
 * moves to a block-confirmation step, where blockUser calls the block use case. Errors from either
 * call go out once each through failure.
 */
package com.norravia.blockreport.impl.report

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.blockreport.impl.BlockReportConfig
import com.norravia.blockreport.impl.conversationId
import com.norravia.blockreport.impl.data.ReportReason
import com.norravia.blockreport.impl.data.ReportUserRequest
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.tracker.TrackerData
import com.norravia.common.util.Tracker
import com.syletia.chat.UserBlockedStateChangeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class ReportUserViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userBlockedStateChangeUseCase: UserBlockedStateChangeUseCase,
    private val userReportUseCase: UserReportUseCase,
    private val userReasonRetrievalUseCase: UserReasonRetrievalUseCase,
    private val userSession: UserSession,
    private val datastore: ReportedUsersDataStore,
    private val config: BlockReportConfig,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * Missing navigation arguments fall back to an empty string or false instead of failing.
     */
    private val adId: String = savedStateHandle["ad_id"] ?: ""
    private val respondentId: String = savedStateHandle["respondent_id"] ?: ""
    private val isBuyer: Boolean = savedStateHandle["is_buyer"] ?: false
    private val isUserBlocked: Boolean = savedStateHandle["is_user_blocked"] ?: false
    /**
     * Stays null when the argument is absent; trackEvent passes it along unchanged.
     */
    val conversationId: String? = savedStateHandle["conversation_id"]

    var reportState: ReportState by mutableStateOf(ReportState.Loading)
    var reportReasons: List<ReportReason> by mutableStateOf(emptyList())
    var selectedReason: ReportReason? by mutableStateOf(null)
    var descriptionText: String by mutableStateOf("")
    /**
     * The buffered channel delivers each error once to a single collector, and send does not
     * suspend while the buffer has room.
     */
    private val _failure = Channel<Throwable>(Channel.BUFFERED)
    val failure = _failure.receiveAsFlow()
    val closeWithError = MutableStateFlow(false)


    /**
     * The datastore check runs before reasons are requested, so an already-reported respondent
     * never triggers that request; reportState stays Loading until one branch finishes.
     */
    init {
        viewModelScope.launch {
            datastore.clearReportedBefore48h()
            if (datastore.isUserAlreadyReported(respondentId)) {
                reportState = ReportState.AlreadyReported
            } else {
                runCatching {
                    userReasonRetrievalUseCase.getAbuseReasons(
                        config.moderationApiLocale,
                        config.siteCode
                    )
                }
                    .onSuccess {
                        reportReasons = it
                        reportState = ReportState.Report(false)
                    }
                    .onFailure {
                        // Only the flag changes here; reportState remains Loading.
                        closeWithError.emit(true)
                    }
            }
        }
    }

    /**
     * Progress shows on the confirmation step at once. On failure the progress is cleared and the
     * error is sent to failure; on success only the caller's callback runs.
     */
    fun blockUser(successAction: () -> Unit) {
        reportState = ReportState.ReportBlockConfirm(true)
        viewModelScope.launch {
            userBlockedStateChangeUseCase(respondentId, true)
                .onSuccess { successAction.invoke() }
                .onFailure {
                    reportState = ReportState.ReportBlockConfirm()
                    _failure.send(it)
                }
        }
    }

    fun reportUser() {
        reportState = ReportState.Report(true)
        viewModelScope.launch {
            // Roles follow isBuyer: when the current user is the buyer the pair is
            // (userSession.userId, respondentId); otherwise the respondent is the buyer.
            val (buyerId, sellerId) = if (isBuyer) {
                userSession.userId to respondentId // buyer, seller
            } else {
                respondentId to userSession.userId // buyer, seller
            }
            // If no reason is selected, requireNotNull throws inside runCatching, so the error
            // goes to failure and the form returns to Report without progress.
            runCatching{
                userReportUseCase.reportUser(
                    ReportUserRequest(
                        reporterId = userSession.userId,
                        adId = adId,
                        sellerId = sellerId,
                        buyerId = buyerId,
                        siteCode = config.siteCode,
                        reasonType = requireNotNull(selectedReason?.key),
                        description = descriptionText
                    )
                )
            }.onSuccess {
                // The epoch-second timestamp recorded here is what the datastore checks in init
                // when the screen is opened again.
                datastore.saveUserReported(respondentId, OffsetDateTime.now().toEpochSecond())
                // A respondent who is already blocked skips the block offer.
                reportState = if (isUserBlocked) ReportState.ReportConfirm else ReportState.ReportBlockConfirm()
            }.onFailure {
                reportState = ReportState.Report()
                _failure.send(it)
            }
        }
    }

    /**
     * Every event gets conversationId first, and the caller's extra data is applied after it.
     */
    fun trackEvent(name: String, trackData: (TrackerData.() -> Unit)? = null) {
        tracker.event(name) {
            conversationId(conversationId)
            trackData?.invoke(this)
        }
    }

    sealed class ReportState {
        /**
         * [progress] stands for whether a progress needs to be shown, block API call in progress
         */
        class ReportBlockConfirm(val progress: Boolean = false) : ReportState()
        
        /**
         * [progress] stands for whether a progress needs to be shown, report API call in progress
         */
        class Report(val progress: Boolean = false) : ReportState()
        data object ReportConfirm : ReportState()
        data object AlreadyReported : ReportState()
        data object Loading : ReportState()
    }

}
