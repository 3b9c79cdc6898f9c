@file:JvmName("PaymentServiceProviderKt")

package com.norravia.delivery.optin.kyc.serialization

/**
 * The smart cast makes this call the PayU overload, not recursion. Other providers count as
 * subtypes.
 */
fun PaymentServiceProvider.isSubtype(): Boolean = when(this) {
    is PaymentServiceProvider.PayU -> this.isSubtype()
    else -> true
}

// A plain PayU without a concrete account type has no subtype
fun PaymentServiceProvider.PayU.isSubtype(): Boolean = when(this) {
    is PaymentServiceProvider.PayU.Business -> true
    is PaymentServiceProvider.PayU.Private -> true
    else -> false
}
