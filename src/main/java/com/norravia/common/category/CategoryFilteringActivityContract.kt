/*
 * Launches the category chooser through the Activity Result API and turns its reply into the
 * chosen category plus its parent chain. createIntent packs Params into extras under the public
 * key constants, starting from the intent that Actions.categoryChooser builds. createResultIntent
 * writes the reply under the private keys, and parseResult reads those same keys back. Both sides
 * must use these helpers so the keys stay in step.
 */
package com.norravia.common.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import com.norravia.actions.Actions
import com.norravia.common.category.model.SimpleCategory
import java.io.Serializable

object CategoryFilteringActivityContract :
    ActivityResultContract<CategoryFilteringActivityContract.Params, CategoryFilteringActivityContract.Results?>() {
    const val DEFAULT_CATEGORY_ID = "0"
    private const val RESULT_SIMPLE_CATEGORY = "resultSimpleCategory"
    private const val RESULT_SIMPLE_CATEGORY_LIST = "resultSimpleCategoryList"
    private const val CATEGORY_FACETS = "categoryFacets"
    const val COUNTER_PARAMS = "counterParams"
    const val CURRENT_CATEGORY_ID = "currentCategoryId"
    const val POSTING_ID = "posting_id"
    const val VISIBLE_CATEGORIES = "visibleCategories"
    const val BLOCK_NAVIGATION_TO_PARENT_CATEGORY = "blockNavigationToParentCategory"

    const val TRACKING_EVENTS_FOR_SELECTED_CATEGORY_PER_LEVEL =
        "trackingEventsForSelectedCategoryPerLevel"

    const val SHOULD_FILTER_EMPTY_CATEGORIES = "shouldFilterEmptyCategories"

    const val QUERY_SUGGEST_CATEGORY = "QUERY_SUGGEST_CATEGORY"

    /**
     * Nullable fields that are left null are still written to the bundle as keys with null values.
     * They are not omitted.
     */
    class Params(
        val currentCategoryId: String = DEFAULT_CATEGORY_ID,
        val counterParams: Map<String, String>? = null,
        val categoryFacets: Map<String, Int>? = null,
        val query: String? = null,
        val postingId: String? = null,
        val visibleCategories: Array<String>? = null,
        val isNavigationToParentCategoryBlocked: Boolean? = null,
        val trackingEventsForSelectedCategoryPerLevel: Map<Int?, String>? = null,
        val shouldFilterEmptyCategories: Boolean = false
    )

    class Results(
        val selectedCategory: SimpleCategory,
        val parentCategories: List<SimpleCategory>
    )

    /**
     * The parents are copied into an ArrayList because putParcelableArrayListExtra accepts only
     * that type. Their order is kept, so parseResult returns them in the order they were given.
     */
    fun createResultIntent(
        item: SimpleCategory,
        parents: List<SimpleCategory>
    ): Intent {
        return Intent().putExtra(RESULT_SIMPLE_CATEGORY, item)
            .putParcelableArrayListExtra(
                RESULT_SIMPLE_CATEGORY_LIST, ArrayList(
                    parents
                )
            )
    }

    override fun createIntent(context: Context, input: Params): Intent {
        // Map is not Serializable as a type, so bundleOf would reject it. A map that is already
        // Serializable at runtime is passed as it is. Any other map is copied into a HashMap. A
        // null map stays null.
        return Actions.categoryChooser(context).putExtras(
            bundleOf(
                CURRENT_CATEGORY_ID to input.currentCategoryId,
                QUERY_SUGGEST_CATEGORY to input.query,
                COUNTER_PARAMS to (input.counterParams as? Serializable
                    ?: input.counterParams?.let { HashMap(it) }),
                CATEGORY_FACETS to (input.categoryFacets as? Serializable
                    ?: input.categoryFacets?.let { HashMap(it) }),
                POSTING_ID to input.postingId,
                VISIBLE_CATEGORIES to input.visibleCategories,
                BLOCK_NAVIGATION_TO_PARENT_CATEGORY to input.isNavigationToParentCategoryBlocked,
                TRACKING_EVENTS_FOR_SELECTED_CATEGORY_PER_LEVEL to input.trackingEventsForSelectedCategoryPerLevel,
                SHOULD_FILTER_EMPTY_CATEGORIES to input.shouldFilterEmptyCategories
            )
        )
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Results? {
        val resultSimpleCategory: SimpleCategory? = intent?.getParcelableExtra(
            RESULT_SIMPLE_CATEGORY
        )
        val resultSimpleCategoryList: List<SimpleCategory>? = intent
            ?.getParcelableArrayListExtra(
                RESULT_SIMPLE_CATEGORY_LIST
            )
        // Returns null unless all three hold: the result is RESULT_OK, the category is present and
        // the list is present. For example, RESULT_CANCELED gives null even when both extras are
        // set. An empty parent list still counts as a valid result.
        return if (resultCode == Activity.RESULT_OK && resultSimpleCategory != null && resultSimpleCategoryList != null) {
            Results(resultSimpleCategory, resultSimpleCategoryList)
        } else null
    }
}
