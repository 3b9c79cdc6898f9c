/*
 * Backs the screen shown after a claim reply succeeds. It reads its navigation arguments from
 * saved state, and at creation it loads the disputed ad's details once to fill a preview. The
 * preview flow is filled asynchronously by the coroutine in init. The tracking methods only read
 * the stored arguments, so they can run in any order.
 */
package com.norravia.delivery.report.ui.replySuccess

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.data.openapi.AdPhoto
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.norravia.delivery.domain.useCase.FormatPrice
import com.norravia.delivery.report.domain.ClaimRepository
import com.norravia.delivery.report.navigation.screens.ReplySuccessArgs
import com.norravia.delivery.report.ui.state.AdPreviewArguments
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class ReplySuccessViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val tracker: Tracker,
    claimRepository: ClaimRepository,
    formatPrice: FormatPrice
) : ViewModel() {
    /**
     * requireNotNull throws if the "replySuccessArgs" entry is missing, so this screen must always
     * be opened with these arguments.
     */
    private val arguments: ReplySuccessArgs = requireNotNull(
        savedStateHandle.get<ReplySuccessArgs>("replySuccessArgs")
    )
    /**
     * Starts as null, so observers show no preview until the lookup in init completes.
     */
    val adPreviewArguments = MutableStateFlow<AdPreviewArguments?>(null)

    init {
        viewModelScope.launch {
            // A failed lookup leaves the preview empty
            adPreviewArguments.value =
                claimRepository.getAdDetails(arguments.disputeId)
                    .getOrNull()?.run {
                        AdPreviewArguments(
                            title = title,
                            price = formatPrice(price.cents, price.currency),
                            adPhoto = imageUrl?.let { AdPhoto(it) },
                        )
                    }
        }
    }

    fun trackClickGoToOrders() {
        tracker.event("delivery_sd_report_goto_mydeliv_click") {
            safeDealStandardParameters(arguments.adId, arguments.sellerId)
        }
    }

    fun trackPageView() {
        tracker.pageview("delivery_sd_report_reply_received") {
            safeDealStandardParameters(arguments.adId, arguments.sellerId)
            extraData("num_attachments", arguments.numAttachmentsSent)
        }
    }
}
