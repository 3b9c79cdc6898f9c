/*
 * Fits the shared rejection bottom sheet view model to the seller side. Hilt injects the seller
 * chunk and reason use cases, the flag-control use case and the tracking helper, and the
 * constructor passes them unchanged to RejectionBottomSheetViewModel.
 */
package com.norravia.delivery.orderrejection

import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.orderrejection.domain.GetOrderRejectionFlagControlUseCase
import com.norravia.delivery.orderrejection.domain.GetRejectionReasonUseCase
import com.norravia.delivery.orderrejection.domain.GetSellerRejectionChunksUseCase
import com.norravia.delivery.orderrejection.tracking.TrackingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The SellerRejection qualifiers pick the singletons built with PSFeature.Rejection and
 * SellerRejectionTracking in SellerRejectionModule, so this view model never receives the buyer
 * variants.
 */
@HiltViewModel
class SellerRejectionBottomSheetViewModel @Inject constructor(
    getSellerRejectionChunks: GetSellerRejectionChunksUseCase,
    getRejectionReason: GetRejectionReasonUseCase,
    @SellerRejection
    getOrderRejectionFlagControl: GetOrderRejectionFlagControlUseCase,
    bugTracker: BugTrackerInterface,
    @SellerRejection
    trackingHelper: TrackingHelper
) : RejectionBottomSheetViewModel(
    getSellerRejectionChunks,
    getRejectionReason,
    getOrderRejectionFlagControl,
    bugTracker,
    trackingHelper
)
