/*
 * Converts a domain service point into the public API service point through positional constructor
 * arguments, so the argument order must match that constructor. Address and coordinates are
 * converted by private extensions, and opening hours by the injected opening hours mapper.
 */
package com.norravia.delivery.pl.impl.servicepointwiring

import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import javax.inject.Inject
import com.norravia.delivery.rebuild.publicApi.ServicePoint as ServicePointDTO

class ServicePointPointPickerMapper @Inject constructor(
    private val openHoursMapper: OpenHoursMapper
) : Function1<ServicePoint, ServicePointDTO> {

    private fun ServicePoint.Address.toAddress(): ServicePointDTO.Address {
        // City, street and postal code fill the second to fourth fields, in that order.
        return ServicePointDTO.Address(
            "",
            this.city,
            this.street,
            this.postalCode
        )
    }

    private fun ServicePoint.Coordinates.toCoordinates(): ServicePointDTO.Coordinates {
        return ServicePointDTO.Coordinates(
            this.latitude,
            this.longitude
        )
    }

    override fun invoke(servicePoint: ServicePoint): ServicePointDTO {
        // A null operator becomes an empty id while the label lookup still receives the null. A
        // null description becomes empty, and a null address or null opening hours stay null.
        return ServicePointDTO(
            servicePoint.id,
            servicePoint.operator ?: "",
            DeliveryOperator.getOperatorLabel(servicePoint.operator),
            servicePoint.address?.toAddress(),
            servicePoint.brand,
            servicePoint.canDeliverTo,
            servicePoint.canPostFrom,
            servicePoint.codPossible,
            servicePoint.coordinates.toCoordinates(),
            servicePoint.description ?: "",
            servicePoint.open24by7,
            servicePoint.openingHours?.let { openHoursMapper.invoke(it) }
        )
    }
}
