/*
 * Lists three flow kinds as singleton objects under a sealed base, so a when over them can be
 * exhaustive.
 */
package com.norravia.delivery.sectionflow

sealed class Flow {
    data object Checkout : Flow()
    data object SellerConfirmation : Flow()
    data object Returns : Flow()
}
