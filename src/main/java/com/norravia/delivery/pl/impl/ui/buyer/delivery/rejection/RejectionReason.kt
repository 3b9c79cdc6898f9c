/*
 * Entry in the rejection spinner: None is the empty choice and Type wraps one reason. The spinner
 * sets and clears the mutable selected flag.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection

import com.norravia.delivery.pl.impl.domain.models.safedeal.report.DeliveryRejectionReason

internal sealed class RejectionReason(var selected: Boolean = false) {
    object None : RejectionReason()
    data class Type(val reason: DeliveryRejectionReason) : RejectionReason()
}
