/*
 * Converts a DeliveryUserAddressResponse into a DeliveryUserAddress by copying each field across.
 * Every office point goes through its own mapToDomain, and null doorToDoor or courier values
 * become false. JvmName fixes the name of the generated Java class.
 */
@file:JvmName("DeliveryUserAddressKt")

package pl.velvolin.data.delivery.adding

fun DeliveryUserAddressResponse.mapToDomain() =
    DeliveryUserAddress(
        id = id,
        title = title,
        value = value,
        cityId = cityId,
        cityName = cityName,
        streetName = streetName,
        streetId = streetId,
        quarterId = quarterId,
        quarterName = quarterName,
        officeCode = officeCode,
        phoneNum = phoneNum,
        streetNum = streetNum,
        streetBl = streetBl,
        streetEt = streetEt,
        streetVh = streetVh,
        streetAp = streetAp,
        streetOther = streetOther,
        officePoints = officePoints?.map { it.mapToDomain() },
        doorToDoor = doorToDoor ?: false,
        courier = courier ?: false
    )
