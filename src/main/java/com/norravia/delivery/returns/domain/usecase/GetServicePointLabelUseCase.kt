/*
 * Builds a service point label from the operator matching its delivery product id plus the last id
 * segment.
 */
package com.norravia.delivery.returns.domain.usecase

import com.norravia.delivery.rebuild.geolocation.DeliveryOperator
import com.norravia.delivery.returns.data.model.ServicePointDetailed
import javax.inject.Inject

class GetServicePointLabelUseCase @Inject constructor() {

    operator fun invoke(servicePointDetailed: ServicePointDetailed): String? {
        // E.g. "a:b:123" gives "123"; an id with no colon is kept whole.
        val servicePointId = servicePointDetailed
            .id
            .split(":")
            .last()

        return DeliveryOperator
            .findOperatorOrNull(servicePointDetailed.attributes.deliveryProductId)
            ?.getOperatorLabelWithSuffix(servicePointId)
    }
}
