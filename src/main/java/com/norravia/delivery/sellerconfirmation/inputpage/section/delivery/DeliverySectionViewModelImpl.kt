/*
 * Provides the delivery section of the seller confirmation input page as a Hilt view model; it
 * adds no behaviour and only wires its dependencies into DeliverySectionViewModel.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.delivery

import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.api.FulfillmentApi
import com.norravia.delivery.sectionflow.input.sections.delivery.DeliverySectionViewModel
import com.norravia.delivery.sellerconfirmation.domain.GetOrderSectionsUsecase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The order-sections use case is passed as the base class's getNewSpec, so the section spec comes
 * from seller confirmation order data.
 */
@HiltViewModel
internal class DeliverySectionViewModelImpl @Inject constructor(
    fulfillmentApi: FulfillmentApi,
    getOrderSectionsUsecase: GetOrderSectionsUsecase,
    bugTracker: BugTrackerInterface,
) : DeliverySectionViewModel(
    fulfillmentApi = fulfillmentApi,
    getNewSpec = getOrderSectionsUsecase,
    bugTracker = bugTracker,
)
