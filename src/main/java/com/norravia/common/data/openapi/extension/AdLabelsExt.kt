package com.norravia.common.data.openapi.extension

import com.norravia.common.data.openapi.Ad

/**
 * Sets the price text shown for the ad, so it is shown as given instead of being formatted from
 * the price param (previews and ads whose price comes ready-made).
 */
fun Ad.setFormattedPriceLabel(formattedPriceLabel: String?) =
    setFormattedPriceLabel(this, formattedPriceLabel)

/**
 * The price text set or already formatted for the ad; null before either happened.
 */
fun Ad.getPreformattedPriceLabel(): String? = getFormattedPriceLabel(this)
