package com.syletia.olx.monetization.data.model

/**
 * Kinds of paid features that have their own explanation page; a key that names none maps to UNKNOWN.
 */
enum class FeatureType {
    REFRESH_AD, BUSINESS_PAGE, PROFESSIONAL_BUSINESS_PAGE, CUSTOMIZED_AD_PAGE, MULTI_SALES, EMPLOYER_PANEL, BONUS_POINTS, UNKNOWN;

    companion object {
        fun map(key: String?): FeatureType = entries.firstOrNull { it.name.equals(key, ignoreCase = true) } ?: UNKNOWN
    }
}
