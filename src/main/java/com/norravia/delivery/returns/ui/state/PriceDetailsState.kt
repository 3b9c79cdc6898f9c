/*
 * Models the price details panel as a sealed choice between Full, which holds priced line items
 * plus a total, and NotAvailable, which holds only a title and an optional payment type; labels
 * are string resources.
 */
package com.norravia.delivery.returns.ui.state

import androidx.annotation.StringRes

sealed class PriceDetailsState(
  @StringRes
  open val titleResId: Int,
  @StringRes
  open val paymentTypeResId: Int? = null,
) {
  data class Full(
    override val titleResId: Int,
    override val paymentTypeResId: Int?,
    val items: List<Item> = emptyList(),
    val total: Item,
  ) : PriceDetailsState(
    titleResId = titleResId,
  )

  data class NotAvailable(
    override val titleResId: Int,
    override val paymentTypeResId: Int?,
  ) : PriceDetailsState(
    titleResId = titleResId,
    paymentTypeResId = paymentTypeResId,
  )

  /**
   * One priced row: the name is a string resource and the price a display-ready string.
   */
  data class Item(
    @StringRes
    val nameResId: Int,
    val price: String,
  )
}
