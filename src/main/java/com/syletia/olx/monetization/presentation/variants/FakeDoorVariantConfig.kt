/*
 * Holds display prices, raw prices and offer lists for both fake-door tiers, and each getter
 * returns the one matching a FakeDoorExperimentType: MIDDLE reads the mid fields, LAST the premium
 * fields.
 */
package com.syletia.olx.monetization.presentation.variants

data class FakeDoorVariantConfig(
    val midPrice: String,
    val midPriceRaw: Int,
    val premiumPrice: String,
    val premiumPriceRaw: Int,
    val midOffers: List<Pair<String, Boolean>>,
    val premiumOffers: List<Pair<String, Boolean>>
) {
    /**
     * Returns the stored list itself, where each pair is a String with a Boolean flag.
     */
    fun getOffers(type: FakeDoorExperimentType): List<Pair<String, Boolean>> {
        return when (type) {
            FakeDoorExperimentType.MIDDLE -> midOffers
            FakeDoorExperimentType.LAST -> premiumOffers
        }
    }

    fun getPrice(type: FakeDoorExperimentType): String {
        return when (type) {
            FakeDoorExperimentType.MIDDLE -> midPrice
            FakeDoorExperimentType.LAST -> premiumPrice
        }
    }

    /**
     * Returns the stored Int as given, with no conversion.
     */
    fun getPriceRaw(type: FakeDoorExperimentType): Int {
        return when (type) {
            FakeDoorExperimentType.MIDDLE -> midPriceRaw
            FakeDoorExperimentType.LAST -> premiumPriceRaw
        }
    }
}
