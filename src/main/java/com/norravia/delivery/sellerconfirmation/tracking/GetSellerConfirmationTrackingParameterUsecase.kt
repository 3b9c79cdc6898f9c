/*
 * Maps generic tracking parameters to this flow's keys: FLOW_ID is sent as sales_order_id, and any
 * other parameter keeps its own value.
 */
package com.norravia.delivery.sellerconfirmation.tracking

import com.norravia.delivery.sectionflow.TrackingParameter
import com.norravia.delivery.sectionflow.tracking.GetTrackingParameterUsecase
import javax.inject.Inject

class GetSellerConfirmationTrackingParameterUsecase @Inject constructor() : GetTrackingParameterUsecase {
    override fun invoke(param: TrackingParameter): String = when (param) {
        TrackingParameter.FLOW_ID -> "sales_order_id"
        else -> param.value
    }
}
