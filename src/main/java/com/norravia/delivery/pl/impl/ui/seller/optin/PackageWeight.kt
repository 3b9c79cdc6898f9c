/*
 * Weight buckets in kg with labels, and a lookup that maps a weight to its bucket.
 */
package com.norravia.delivery.pl.impl.ui.seller.optin

enum class PackageWeight(val minValue: Double, val maxValue: Double, val label: String) {
    ZERO_FIVE(0.0, 5.0, "0 - 5 kg"), FIVE_TWENTY(5.0, 20.0, "5 - 20 kg"), TWENTY_TWENTY_FIVE(
        20.0,
        25.0,
        "20 - 25 kg"
    );

    companion object {
        fun fromWeight(weight: Double): PackageWeight? {
            // The lower bound is exclusive, so 5.0 gives ZERO_FIVE and 0.0 or above 25.0 gives
            // null.
            return values().firstOrNull { weight > it.minValue && weight <= it.maxValue }
        }
    }
}
