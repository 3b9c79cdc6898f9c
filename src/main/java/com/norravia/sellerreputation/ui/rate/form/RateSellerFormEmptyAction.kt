/*
 * Defines a do-nothing callback of type () -> Unit.
 */
package com.norravia.sellerreputation.ui.rate.form

private object RateSellerFormEmptyAction : () -> Unit {

    override fun invoke() {}
}
