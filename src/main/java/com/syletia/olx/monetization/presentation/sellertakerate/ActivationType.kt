package com.syletia.olx.monetization.presentation.sellertakerate

/** The ways an ad can be activated that the seller take rate screen offers. */
enum class ActivationType {
    TAKE_RATE,
    SINGLE,
    PACKAGE
}
