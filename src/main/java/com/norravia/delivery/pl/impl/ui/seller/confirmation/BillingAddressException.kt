/*
 * Wraps a billing address failure, keeping the underlying cause in reason.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

internal class BillingAddressException(val reason: Throwable) : Throwable()
