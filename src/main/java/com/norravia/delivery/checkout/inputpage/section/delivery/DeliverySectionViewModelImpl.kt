/*
 * This is a Hilt-injectable concrete subclass of DeliverySectionViewModel that adds no behaviour
 * of its own. It exists only so that Hilt can build the shared base with the fulfillment API, the
 * order-sections use case and the bug tracker.
 */
package com.norravia.delivery.checkout.inputpage.section.delivery

import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.checkout.inputpage.domain.GetOrderSectionsUsecase
import com.norravia.delivery.sectionflow.api.FulfillmentApi
import com.norravia.delivery.sectionflow.input.sections.delivery.DeliverySectionViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class DeliverySectionViewModelImpl @Inject constructor(
    fulfillmentApi: FulfillmentApi,
    getOrderSectionsUsecase: GetOrderSectionsUsecase,
    bugTracker: BugTrackerInterface,
) : DeliverySectionViewModel(fulfillmentApi, getOrderSectionsUsecase, bugTracker)
