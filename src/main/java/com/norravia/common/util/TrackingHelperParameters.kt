/*
 * Holds mutable tracking values in one Hilt instance per activity-retained scope, so every class
 * in that scope that injects it shares the same state. Features groups the chosen product and its
 * vases, and its code, type and discounted-type lists are rebuilt from those on each read. The
 * discount flag and the price in cents are also derived on read.
 */
package com.norravia.common.util

import dagger.hilt.android.scopes.ActivityRetainedScoped
import java.math.BigDecimal
import javax.inject.Inject

@ActivityRetainedScoped
class TrackingHelperParameters @Inject constructor() {

    class Features {
        // Setting the product clears any previously selected vases
        var product: Triple<String, String, Boolean>? = null
            set(value) {
                // Vases are cleared before the new product is stored, so any assignment, even the
                // same product or null, drops the earlier vases; set vases after the product.
                vases = null
                field = value
            }

        var vases: List<Triple<String, String, Boolean>>? = null

        //code, type, isDiscounted
        val codes: List<String>
            get() = listOfNotNull(product?.first) + (vases?.map { it.first } ?: emptyList())

        /**
         * The product's entry comes first, then the vases in list order; for product
         * ("P1","T1",true) and vases [("V1","T2",false)], codes is [P1, V1] and types is [T1, T2].
         */
        val types: List<String>
            get() = listOfNotNull(product?.second) + (vases?.map { it.second } ?: emptyList())

        /**
         * The product's type is kept only when its third flag is true, and vases are filtered the
         * same way; the example above gives [T1].
         */
        val discountedTypes: List<String>
            get() = listOfNotNull(product?.second?.takeIf { product?.third == true }) +
                (vases?.filter { it.third }?.map { it.second } ?: emptyList())
    }

    var screenName: String? = null
    var adId: String? = null
    var zoneId: String? = null
    var zoneLabel: String? = null
    var categoryL1: Pair<Int, String>? = null
    var subCategories: List<Pair<Int, String>>? = null
    val features: Features = Features()

    var selectedVariantPrice: BigDecimal = BigDecimal.ZERO
    var priceBeforeDiscount: BigDecimal? = null
    /**
     * The initial sets are mutable, but the declared type is read-only Set, so updates replace the
     * whole set.
     */
    var discountIds: Set<String> = mutableSetOf()
    var discountValues: Set<Int> = mutableSetOf()
    var packetId: String? = null
    var productId: String? = null
    var vasFlow: String? = null
    var originalTouchPointButton: String? = null
    var adMetadata: AdMetadata? = null
    var takeRateVisible = false
    var listingFeeVisible = false
    var sellerTakeRateVisible = false
    var sellerType: String? = null
    var vasDiscountVisible = false
    /**
     * True when at least one discount id is present or the vas discount flag is set;
     * discountValues is not checked.
     */
    val discountVisible
        get() = discountIds.isNotEmpty() || vasDiscountVisible

    /**
     * Shifts the decimal point two places without rounding: 12.5 becomes 1250 and 12.345 becomes
     * 1234.5; stays null when no pre-discount price is set.
     */
    val priceBeforeDiscountInCents
        get() = priceBeforeDiscount?.movePointRight(2)

    class AdMetadata(
        val adTitle: String?,
        val itemCondition: String?,
        val categoryId: String?
    )
}
