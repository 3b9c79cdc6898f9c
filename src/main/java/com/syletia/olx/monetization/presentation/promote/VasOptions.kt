package com.syletia.olx.monetization.presentation.promote

import com.syletia.olx.monetization.domain.model.Vases

/** The options of one feature type (e.g. its durations); [current] is the one the row shows and selects. */
class VasOptions(val options: List<Vases.Product.VasFeature>, var current: Vases.Product.VasFeature)
