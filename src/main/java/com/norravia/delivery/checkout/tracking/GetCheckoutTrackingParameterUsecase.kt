/*
 * Maps tracking parameters to checkout key names: the flow identifier becomes purchase_order_id,
 * and every other parameter keeps its own value string.
 */
package com.norravia.delivery.checkout.tracking

import com.norravia.delivery.sectionflow.TrackingParameter
import com.norravia.delivery.sectionflow.tracking.GetTrackingParameterUsecase
import javax.inject.Inject

class GetCheckoutTrackingParameterUsecase @Inject constructor() : GetTrackingParameterUsecase {
    override fun invoke(param: TrackingParameter): String {
        return when (param) {
            TrackingParameter.FLOW_ID -> "purchase_order_id"
            else -> param.value
        }
    }
}
