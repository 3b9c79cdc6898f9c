/*
 * Backs the screen shown after a delivery report succeeds. It reads navigation arguments from the
 * saved state, derives the outcome and whether the signed-in user is the seller, and exposes
 * results through two state flows. One coroutine started on creation first decides chat button
 * visibility, then loads ad details into the preview flow. The three track methods log page and
 * click events, each tagged with the outcome.
 */
package com.norravia.delivery.report.ui.reportSuccess

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.openapi.AdPhoto
import com.norravia.common.util.Tracker
import com.norravia.delivery.domain.useCase.FormatPrice
import com.norravia.delivery.report.domain.ClaimRepository
import com.norravia.delivery.report.domain.model.Outcome
import com.norravia.delivery.report.navigation.screens.ReportSuccessArgs
import com.norravia.delivery.report.tracking.preferredOutcome
import com.norravia.delivery.report.ui.state.AdPreviewArguments
import com.syletia.chat.ConversationHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class ReportSuccessViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    userSession: UserSession,
    private val conversationHelper: ConversationHelper,
    private val tracker: Tracker,
    private val claimRepository: ClaimRepository,
    private val formatPrice: FormatPrice
) : ViewModel() {

    /**
     * Throws during construction if the arguments are absent, so the screen cannot open without
     * them.
     */
    private val reportSuccessArgs =
        requireNotNull(savedStateHandle.get<ReportSuccessArgs>("reportSuccessArgs"))

    private val isSeller = userSession.userId == reportSuccessArgs.sellerId

    /**
     * An unknown outcome name makes valueOf throw; runCatching turns that into null and
     * requireNotNull then throws, so construction also fails.
     */
    val outcome = requireNotNull(
        runCatching {
            Outcome.valueOf(reportSuccessArgs.preferredOutcome)
        }.getOrNull()
    )

    val sellerAcceptanceTimeFrameHours = reportSuccessArgs.sellerAcceptanceTimeFrameHours

    val adPreviewArguments = MutableStateFlow<AdPreviewArguments?>(null)
    val isChatButtonVisible = MutableStateFlow(false)

    init {
        // The calls run in order, so the ad details request starts only after the conversation
        // check completes.
        viewModelScope.launch {
            updateChatButtonVisibility()
            updateAdDetails()
        }
    }

    private suspend fun updateAdDetails() {
        // On failure nothing is assigned, so the preview stays null.
        claimRepository.getAdDetails(reportSuccessArgs.disputeId).onSuccess { adDetails ->
            adPreviewArguments.value = AdPreviewArguments(
                title = adDetails.title,
                price = formatPrice(adDetails.price.cents, adDetails.price.currency),
                adPhoto = adDetails.imageUrl?.let { AdPhoto(it) }
            )
        }
    }

    private suspend fun updateChatButtonVisibility() {
        // Worked case: a buyer (not seller) with an existing conversation and outcome RETURN gives
        // !(false || false || false) = true; any one of the three conditions flipping hides the
        // button.
        val assertConversationExist = conversationHelper.assertConversationExist(
            reportSuccessArgs.adId,
            reportSuccessArgs.buyerId
        )

        // Chat is offered only to the buyer of a return with an existing conversation
        isChatButtonVisible.value =
            !(isSeller || !assertConversationExist || outcome != Outcome.RETURN)

        // The visibility event fires only when the button is shown.
        if (isChatButtonVisible.value) {
            tracker.event("sd_chat_btn_visible") {
                safeDealStandardParameters(reportSuccessArgs.adId, reportSuccessArgs.sellerId)
            }
        }
    }

    /**
     * Tags the click with the success page as its touch point.
     */
    fun trackGoToMyOrders() {
        tracker.event("delivery_sd_report_goto_mydeliv_click") {
            safeDealStandardParameters(reportSuccessArgs.adId, reportSuccessArgs.sellerId)
            touchPointPage("delivery_sd_report_success_show")
            preferredOutcome(outcome)
        }
    }

    /**
     * Adds the chat button as touch point alongside the success page.
     */
    fun trackOnChatWithSeller() {
        tracker.event("reply_chat_click") {
            safeDealStandardParameters(reportSuccessArgs.adId, reportSuccessArgs.sellerId)
            touchPointButton("chat_with_seller")
            touchPointPage("delivery_sd_report_success_show")
            preferredOutcome(outcome)
        }
    }

    /**
     * Logged as a pageview rather than an event, under the success page name.
     */
    fun trackPageView() {
        tracker.pageview("delivery_sd_report_success_show") {
            safeDealStandardParameters(reportSuccessArgs.adId, reportSuccessArgs.sellerId)
            preferredOutcome(outcome)
        }
    }
}
