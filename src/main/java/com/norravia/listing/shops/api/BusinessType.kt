package com.norravia.listing.shops.api

/**
 * A shop's plan, from the profile's `business_type`: a premium shop shows its banner and recommended ads.
 */
enum class BusinessType {
    BASIC,
    PREMIUM;

    companion object {
        /** An unknown or missing value reads as a basic shop. */
        fun fromValue(value: String?): BusinessType =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: BASIC
    }
}
