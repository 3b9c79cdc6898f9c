/*
 * Buyer version of the rejection reason step ViewModel: Hilt injects the buyer cancellation API,
 * the bug tracker, a tracking helper and the buyer texts, and hands them unchanged to the shared
 * base class.
 */
package com.norravia.delivery.orderrejection.reasonstep

import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.orderrejection.BuyerRejection
import com.norravia.delivery.orderrejection.api.BuyerCancellationManagerApi
import com.norravia.delivery.orderrejection.tracking.TrackingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BuyerReasonRejectionStepViewModel @Inject constructor(
    api: BuyerCancellationManagerApi,
    bugTracker: BugTrackerInterface,
    @BuyerRejection
    trackingHelper: TrackingHelper,
    sectionInfo: BuyerRejectionReasonsSectionInfo

) : ReasonRejectionStepViewModel(api, bugTracker, trackingHelper, sectionInfo)
