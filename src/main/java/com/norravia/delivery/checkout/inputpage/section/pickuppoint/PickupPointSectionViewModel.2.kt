/*
 * Converts section-flow service points into the unified picker model, and unified points into the
 * pickup section's display data. toServicePointUnified replaces missing address parts with empty
 * strings and runs opening hours through the injected mapper. toPickupPointData builds the short
 * name, a two-line address and an optional opening-hours string.
 */
package com.norravia.delivery.checkout.inputpage.section.pickuppoint

import com.norravia.common.core.getOrNull
import com.norravia.delivery.checkout.inputpage.domain.OpenHoursMapper
import com.norravia.delivery.pointpicker.pub.GetOpenHoursAsStringUsecase
import com.norravia.delivery.pointpicker.pub.OpenHourUsecaseInput
import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import com.norravia.delivery.sectionflow.api.models.response.ServicePoint
import java.util.Optional

fun ServicePointUnified.toPickupPointData(openHoursAsStringUsecase: Optional<GetOpenHoursAsStringUsecase>): PickupPointData =
    PickupPointData(
        pickUpPointShortName = operatorTitle ?: "",
        pickUpPointAddress = "${address?.street ?: ""}\n${address?.postalCode} ${address?.city}",
        description = description ?: "",
        openHours = openHoursAsStringUsecase.getOrNull()
            ?.invoke(
                OpenHourUsecaseInput(
                    open24by7 = open24by7,
                    openingHours = openingHours
                )
            )
    )

fun ServicePoint.toServicePointUnified(openHoursMapper: OpenHoursMapper): ServicePointUnified =
    ServicePointUnified(
        id,
        attributes.deliveryProduct.id,
        attributes.deliveryProduct.title,
        ServicePointUnified.Address(
            city = attributes.address?.city ?: "",
            postalCode = attributes.address?.postalCode ?: "",
            street = attributes.address?.street ?: ""
        ),
        "",
        attributes.canDeliverTo,
        attributes.canPostFrom,
        false,
        ServicePointUnified.Coordinates(
            latitude = attributes.coordinates.latitude,
            longitude = attributes.coordinates.longitude
        ),
        attributes.description,
        attributes.open24by7,
        openHoursMapper.invoke(attributes.openingHours)
    )
