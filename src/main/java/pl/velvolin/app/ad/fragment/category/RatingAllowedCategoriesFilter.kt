/*
 * Decides whether a category type passes a filter that a feature flag switches on: with the flag
 * off every category passes, and with it on the four listed categories are rejected.
 */
package pl.velvolin.app.ad.fragment.category

import com.norravia.common.core.helpers.ExperimentHelper
import javax.inject.Inject

class RatingAllowedCategoriesFilter @Inject constructor(
    private val experimentHelper: ExperimentHelper
) {
    private val isFilterDisabled
        get() = !experimentHelper.isFeatureFlagEnabled(RATINGS_FILTER_CATEGORIES_FEATURE_FLAG_KEY)

    private fun isNotExcludedCategory(categoryType: String?) =
        !excludedCategories.contains(categoryType)

    /**
     * Null and unknown types pass, since only those four exact lowercase strings are excluded; the
     * flag is read on each call, so a change applies at once.
     */
    fun isAllowed(categoryType: String?) =
        isFilterDisabled || isNotExcludedCategory(categoryType)

    private companion object {
        const val RATINGS_FILTER_CATEGORIES_FEATURE_FLAG_KEY = "RM-707"
        val excludedCategories = setOf(
            "services",
            "job",
            "real_estate",
            "automotive"
        )
    }
}
