/*
 * Groups carrier identifier strings as compile-time constants, giving callers one shared spelling
 * to compare against.
 */
package com.norravia.delivery.sellerconfirmation.success

object DeliveryId {
    const val FanCourier = "FAN_COURIER"
    const val InPost = "INPOST"
    const val PocztaPolska = "POCZTA"
    const val PostaRomana = "POSTA_ROMANA"
    const val OrlenPaczka = "RUCH"
}
