/*
 * Service price as display text, before and after any discount, with the discount's kind or null.
 */
package com.norravia.delivery.checkout

import java.io.Serializable

data class FormattedServiceCost(
    val finalPrice: String,
    val originalPrice: String,
    val discountType: FormattedDiscountType? = null
) : Serializable
