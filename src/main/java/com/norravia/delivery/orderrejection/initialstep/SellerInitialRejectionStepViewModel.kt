/*
 * Gives Hilt a seller version of the initial rejection step. It adds no behaviour and only binds
 * the seller reject use case, the tracking helper qualified with SellerRejection and the seller
 * section info into the base view model.
 */
package com.norravia.delivery.orderrejection.initialstep

import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.orderrejection.SellerRejection
import com.norravia.delivery.orderrejection.domain.SellerRejectOrderUseCase
import com.norravia.delivery.orderrejection.tracking.TrackingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SellerInitialRejectionStepViewModel @Inject constructor(
    rejectOrder: SellerRejectOrderUseCase,
    bugTracker: BugTrackerInterface,
    @SellerRejection trackingHelper: TrackingHelper,
    sectionInfo: SellerInitialRejectionStepSectionInfo
) : InitialRejectionStepViewModel(rejectOrder, bugTracker, trackingHelper, sectionInfo)
