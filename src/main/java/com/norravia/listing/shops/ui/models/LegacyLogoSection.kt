package com.norravia.listing.shops.ui.models

/** The shop toolbar's images: its banner and its logo (empty when the shop has none). */
data class LegacyLogoSection(
    val banner: String,
    val logo: String,
)
