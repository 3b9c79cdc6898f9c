package com.syletia.olx.monetization.data.model

/**
 * A bundle of paid features in the pricing answer (its wire `type`, upper-cased); the names follow the bundles' labels.
 */
enum class BundleType {
    BASIC, OPTIMUM, PREMIUM, MINI, MIDI, MAXI
}
