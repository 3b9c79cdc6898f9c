/*
 * Converts a UserResultResponse into a UserModel by filling each missing nested value with an
 * empty string, false, an empty list or an empty map, while card updatedAt and every shipping
 * field are copied as they are.
 */
package pl.velvolin.features.safedeal.data.api.user

import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.domain.model.UserModel

/**
 * Only the three name parts are trimmed, not email or phone, and a null user gives empty strings
 * for all five.
 */
internal fun UserResultResponse.mapToUserModel() = UserModel(
    firstName = this.user?.firstName?.trim().orEmpty(),
    lastName = this.user?.lastName?.trim().orEmpty(),
    patronymic = this.user?.patronymic?.trim().orEmpty(),
    email = this.user?.email.orEmpty(),
    phone = this.user?.phone.orEmpty(),
    cards = this.cards?.map { cardResponse ->
        CardModel(
            id = cardResponse.id.orEmpty(),
            masked = cardResponse.panMasked.orEmpty(),
            canChange = cardResponse.canChange ?: false,
            isSelected = cardResponse.selected ?: false,
            updatedAt = cardResponse.updatedAt
        )
    }?.toMutableList() ?: mutableListOf(),
    iframe = this.links?.addCard?.iframe.orEmpty(),
    shippingDetails = this.user?.shippingDetails?.associate { details ->
        details.shippingMethod to UserModel.ShippingData(
            cityId = details.cityId,
            officeId = details.officeId,
            street = details.street,
            house = details.house,
            apartment = details.apartments,
            comment = details.comment,
            cityName = details.cityName,
            officeName = details.officeName,
            officeMaxWeight = details.officeMaxWeight,
            officeMaxPrice = details.officeMaxPrice
        )
    } ?: mapOf()
)
