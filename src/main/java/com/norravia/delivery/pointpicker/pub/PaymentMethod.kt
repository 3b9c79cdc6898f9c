package com.norravia.delivery.pointpicker.pub

/**
 * How the buyer pays, as the point picker's public API carries it (callers map their own payment method to it).
 */
enum class PaymentMethod {
    COD,
    MARKETPAY
}
