/*
 * View model for the buyer cancellation bottom sheet, built by Hilt and holding no logic of its
 * own.
 */
package com.norravia.delivery.orderrejection

import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.orderrejection.domain.GetBuyerCancellationChunksUseCase
import com.norravia.delivery.orderrejection.domain.GetOrderRejectionFlagControlUseCase
import com.norravia.delivery.orderrejection.domain.GetRejectionReasonUseCase
import com.norravia.delivery.orderrejection.tracking.TrackingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BuyerCancellationBottomSheetViewModel @Inject constructor(
    getSellerRejectionChunks: GetBuyerCancellationChunksUseCase,
    getRejectionReason: GetRejectionReasonUseCase,
    @BuyerRejection getOrderRejectionFlagControl: GetOrderRejectionFlagControlUseCase,
    bugTracker: BugTrackerInterface,
    @BuyerRejection trackingHelper: TrackingHelper
) : RejectionBottomSheetViewModel(
    getSellerRejectionChunks,
    getRejectionReason,
    getOrderRejectionFlagControl,
    bugTracker,
    trackingHelper
)
