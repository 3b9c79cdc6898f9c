/*
 * Hilt-injected variant of the last rejection step that shows the buyer's texts from
 * BuyerSuccessStepSectionInfo.
 */
package com.norravia.delivery.orderrejection.laststep

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BuyerLastRejectionStepViewModel @Inject constructor(
    sectionInfo: BuyerSuccessStepSectionInfo
) : LastRejectionStepViewModel(sectionInfo)
