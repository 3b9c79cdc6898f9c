/*
 * Keeps experiment identifiers as compile-time string constants: four single-letter variant
 * labels, then keys for individual experiments, so callers compare against shared values rather
 * than repeated literals.
 */
package com.norravia.common.core.di

@Suppress("KDocMissingDocumentation")
object ExperimentNames {
    /**
     * CONTROL and the VARIANT_ constants are single lowercase letters, kept apart from the longer
     * keys below. Any comparison by string is exact, so the case of each letter matters.
     */
    const val CONTROL = "a"

    const val VARIANT_B = "b"

    const val VARIANT_C = "c"

    const val VARIANT_D = "d"
    /**
     * These keys follow a prefix, a hyphen and a number. Each must stay exactly as written, and no
     * two may share a value.
     */
    const val UNIFIED_SELLER_REJECTION = "DC-19"
    const val UPDATED_PHONE_VERIFICATION_UI = "BL-3242"
    const val EXPERIMENT_MONETIZATION_VISUAL_UNIFICATION = "OLXEU-41855"
    const val EXPERIMENT_MONETIZATION_PAID_ACTIVATION_UNIFICATION = "OLXEU-41938"
    const val EXPERIMENT_CATEGORY_SELECTION_IN_BUY_PACKAGE = "OLXEU-40669"
    const val EXPERIMENT_CATEGORY_SELECTION_IN_PAID_ACTIVATION = "OLXEU-40672"
    const val EXPERIMENT_NAVIGATION_IN_MONETIZATION_FLOWS = "OLXEU-41728"
    const val EXPERIMENT_PAY_AND_SHIP_FILTER = "DE-2578"
    const val PROMOTED_FLAG_ON_RECOMMENDED_ADS = "BUY-4332"
    const val REWARD_CONTEXT_EXPERIMENT = "BL-3157"

    const val EXPERIMENT_VAS_SUGGESTER_IN_RE = "OLXEU-41847"
    const val EXPERIMENT_VAS_CTA_UNIFICATION = "OLXEU-41816"
    const val CLOSE_BANNER_ON_CTA = "MART-887"
    const val EXPERIMENT_GDPR_AD_POST_PAGE = "JOBS-7135"
    const val PAY_AND_SHIP_BANNER_EXPERIMENT = "MART-1016"
    const val EXPERIMENT_FLAG_AD_COMPATIBILITY = "CARS-27653"
    const val EXPERIMENT_FLAG_WARRANTY_INFORMATION_LISTING_PAGE = "CARS-44739"
    const val EXPERIMENT_FLAG_SEARCH_INDEX = "CARS-31365"
    const val EXPERIMENT_FLAG_PARTS_LISTING_TAXONOMY = "CARS-33713"
    const val FASHION_CATEGORY_EXPERIMENT = "POSTING-1389"
    const val HOME_FEED_LAST_SEARCH = "BUY-4654"
    const val DOP_IMPROVEMENTS_EXPERIMENT = "EDU2R-6014"
    const val EXPERIMENT_POSTING_CATALOGS = "POSTING-1002"
}
