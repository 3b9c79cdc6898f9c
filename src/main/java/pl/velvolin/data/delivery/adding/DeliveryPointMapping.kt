/*
 * Maps a network delivery point to the domain type, turning a missing machine flag into 0.
 */
@file:JvmName("DeliveryPointKt")

package pl.velvolin.data.delivery.adding

fun DeliveryPointResponse.mapToDomain(): DeliveryPoint {
    return DeliveryPoint(
            name = name,
            officeCode = officeCode,
            machine = machine ?: 0
    )
}
