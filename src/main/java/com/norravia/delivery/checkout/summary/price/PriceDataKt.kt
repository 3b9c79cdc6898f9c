/*
 * Extension helper telling whether a price type is the total.
 */
package com.norravia.delivery.checkout.summary.price

import com.norravia.delivery.sectionflow.api.models.response.PriceType

fun PriceType.isTotal() = this == PriceType.TOTAL
