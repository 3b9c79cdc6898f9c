/*
 * Hilt-injected view model for the seller's rejection reason step. It adds no behaviour of its own
 * and hands the seller tracking helper and seller texts to ReasonRejectionStepViewModel.
 */
package com.norravia.delivery.orderrejection.reasonstep

import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.orderrejection.SellerRejection
import com.norravia.delivery.orderrejection.api.SellerRejectionManagerApi
import com.norravia.delivery.orderrejection.tracking.TrackingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SellerReasonRejectionStepViewModel @Inject constructor(
    api: SellerRejectionManagerApi,
    bugTracker: BugTrackerInterface,
    @SellerRejection trackingHelper: TrackingHelper,
    sectionInfo: SellerRejectionReasonsSectionInfo
) : ReasonRejectionStepViewModel(api, bugTracker, trackingHelper, sectionInfo)
