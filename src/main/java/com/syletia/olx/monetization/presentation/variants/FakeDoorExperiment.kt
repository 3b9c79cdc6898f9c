/*
 * Turns a fake-door tier choice, its prices and its feature lists into one Variant. The type picks
 * the subproduct code, variant type and label. Price, features and descriptions pass through
 * unchanged, and the Variant is built only when variant is first read.
 */
package com.syletia.olx.monetization.presentation.variants

import com.syletia.olx.monetization.data.model.VariantType
import com.syletia.olx.monetization.domain.model.Feature
import com.syletia.olx.monetization.domain.model.FeatureDescription
import com.syletia.olx.monetization.domain.model.Variant
import java.math.BigDecimal

data class FakeDoorExperiment(
    val type: FakeDoorExperimentType,
    val price: String,
    val priceRaw: Int,
    val features: List<Feature>,
    val featureDescriptions: List<FeatureDescription>
) {
    /**
     * Declared in the class body, so it is left out of equals, hashCode and copy. A copied
     * instance builds its own Variant from its own fields.
     */
    val variant: Variant by lazy {
        // None of these three when blocks has an else, so adding a FakeDoorExperimentType value
        // will not compile until every block gets a branch.
        val subproductCode = when (type) {
            FakeDoorExperimentType.MIDDLE -> "single_standard_listing_fee"
            FakeDoorExperimentType.LAST -> "single_premiumplus_listing_fee"
        }
        val variantType = when (type) {
            FakeDoorExperimentType.MIDDLE -> VariantType.FAKE_DOOR_STANDARD
            FakeDoorExperimentType.LAST -> VariantType.FAKE_DOOR_PREMIUM_PLUS
        }
        val variantLabel = when (type) {
            FakeDoorExperimentType.MIDDLE -> "Ogłoszenie Standard"
            FakeDoorExperimentType.LAST -> "Ogłoszenie Premium+"
        }

        // Arguments are positional. The display price string is passed twice, and the raw price
        // becomes a decimal, so 4999 turns into 49.99. All remaining slots are null.
        Variant(
            subproductCode,
            variantType,
            1,
            variantLabel,
            30,
            30,
            features,
            featureDescriptions,
            price,
            BigDecimal(priceRaw).movePointLeft(2), // priceRaw is in hundredths
            price,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
}
