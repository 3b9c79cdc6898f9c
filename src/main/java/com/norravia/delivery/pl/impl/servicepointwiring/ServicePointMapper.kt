/*
 * Converts a domain service point into the unified point-picker model. It copies the scalar
 * fields, converts address and coordinates with private helpers, derives a display label from the
 * operator, and delegates opening hours to the injected OpenHoursUnifiedMapper. It is a function
 * type, so it is called directly on one point.
 */
package com.norravia.delivery.pl.impl.servicepointwiring

import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class ServicePointMapper @Inject constructor(
    private val openHoursMapper: OpenHoursUnifiedMapper
) :
    (ServicePoint) -> ServicePointUnified {

    private fun ServicePoint.Address.toAddress(): ServicePointUnified.Address {
        return ServicePointUnified.Address(
            city = city,
            postalCode = postalCode,
            street = street
        )
    }

    private fun ServicePoint.Coordinates.toCoordinates(): ServicePointUnified.Coordinates {
        return ServicePointUnified.Coordinates(
            latitude = latitude,
            longitude = longitude
        )
    }

    /**
     * address and openingHours are optional and stay null when absent, while coordinates is
     * required here and is always converted.
     */
    override fun invoke(servicePoint: ServicePoint): ServicePointUnified {
        return ServicePointUnified(
            id = servicePoint.id,
            operator = servicePoint.operator,
            operatorLabel = DeliveryOperator.getOperatorLabel(servicePoint.operator),
            address = servicePoint.address?.toAddress(),
            brand = servicePoint.brand,
            canDeliverTo = servicePoint.canDeliverTo,
            canPostFrom = servicePoint.canPostFrom,
            codPossible = servicePoint.codPossible,
            coordinates = servicePoint.coordinates.toCoordinates(),
            description = servicePoint.description,
            open24by7 = servicePoint.open24by7,
            openingHours = servicePoint.openingHours?.let { openHoursMapper.invoke(it) }
        )
    }
}
