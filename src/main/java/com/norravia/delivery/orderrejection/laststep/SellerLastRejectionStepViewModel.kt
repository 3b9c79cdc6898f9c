/*
 * Hilt-injected variant of the last rejection step that shows the seller's texts from
 * SellerSuccessStepSectionInfo.
 */
package com.norravia.delivery.orderrejection.laststep

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SellerLastRejectionStepViewModel @Inject constructor(
    sectionInfo: SellerSuccessStepSectionInfo
) : LastRejectionStepViewModel(sectionInfo)
