/*
 * Binds the shared initial rejection step view model to the buyer cancel-order use case, buyer
 * tracking and buyer section texts.
 */
package com.norravia.delivery.orderrejection.initialstep

import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.orderrejection.BuyerRejection
import com.norravia.delivery.orderrejection.domain.BuyerCancelOrderUseCase
import com.norravia.delivery.orderrejection.tracking.TrackingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Adds no logic of its own; the BuyerRejection qualifier selects which TrackingHelper binding Hilt
 * injects.
 */
@HiltViewModel
class BuyerInitialRejectionStepViewModel @Inject constructor(
    rejectOrder: BuyerCancelOrderUseCase,
    bugTracker: BugTrackerInterface,
    @BuyerRejection trackingHelper: TrackingHelper,
    sectionInfo: BuyerInitialRejectionStepSectionInfo
) : InitialRejectionStepViewModel(rejectOrder, bugTracker, trackingHelper, sectionInfo)
