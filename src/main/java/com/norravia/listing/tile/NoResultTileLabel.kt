/*
 * Builds the title and message text of a no-results tile from the tile's search suggestion and the
 * current search parameters. getLabel and getMessage each branch on the suggestion type to a
 * string resource, filling in the current query, the current category name or a previous category
 * name where the text needs one. The parameters are read through the helper's current controller
 * at each call rather than stored, so the results follow whatever search is active at that moment.
 */
package com.norravia.listing.tile

import android.content.Context
import androidx.annotation.StringRes
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.parameter.ParamFieldsController
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.parameter.getDisplayValue
import com.norravia.listing.SearchSuggestion.SearchSuggestionType
import com.norravia.listing.StringSearchSuggestionChange
import com.norravia.ui.R
import java.util.Locale
import javax.inject.Inject

class NoResultTileLabel @Inject constructor(
        private val paramFieldsControllerHelper: ParamFieldsControllerHelper,
        private val locale: Locale,
        private val categories: CategoriesProvider
) {
    /**
     * Picks between the plain and the keyword variant of a text: a null or empty keyword gives
     * labelId unformatted, otherwise labelWithKeywordId is formatted with the keyword, e.g.
     * keyword "bike" fills its placeholder with "bike".
     */
    private fun generateLabel(context: Context, keyword: String?, @StringRes labelId: Int, @StringRes labelWithKeywordId: Int): String {
        return if (keyword.isNullOrEmpty()) {
            context.getString(labelId)
        } else {
            context.getString(labelWithKeywordId, keyword)
        }
    }

    private fun getCategoryName(context: Context, paramFieldsController: ParamFieldsController): String? {
        val categoryName = paramFieldsController.getCategory().getDisplayValue(context)

        // An empty display value is turned into null, so callers only handle a single "no
        // category" case.
        return if (categoryName.isNullOrEmpty()) {
            null
        } else {
            categoryName
        }
    }

    /**
     * Re-read on every access, so two reads within one call may return different controllers if
     * the helper switches between them.
     */
    private val paramFieldsController: ParamFieldsController
        get() = paramFieldsControllerHelper.currentParamFieldsController

    /**
     * Formats the category title with the current category name and places the keyword before it
     * when one is present.
     */
    private fun prepareCategoryLabel(currentParametersController: ParamFieldsController, context: Context, keyword: String?): String? {
        val currentCategoryName = getCategoryName(context, currentParametersController)
        return if (keyword.isNullOrEmpty()) {
            context.getString(R.string.no_result_tile_title_category, currentCategoryName)
        } else {
            context.getString(R.string.no_result_tile_title_category_with_keyword, keyword, currentCategoryName)
        }
    }

    private fun prepareMessage(context: Context, item: NoResultTile): String {
        // Starts from the generic category word and is replaced only when the suggestion's changes
        // hold a string change under "category_id" whose value matches a known category.
        var prevCatName = context.getString(R.string.category)

        item.searchSuggestion.changes?.let {
            if (it.isNotEmpty()) {
                (it["category_id"] as? StringSearchSuggestionChange)?.let { stringChange ->
                    stringChange.value?.let { value -> categories.findCategory(value) }?.let { previousCategory ->
                        prevCatName = previousCategory.name
                    }
                }
            }
        }

        val message = context.getString(R.string.no_result_tile_message_category)
        // Formatted with the injected locale instead of the context's; e.g. if the "category_id"
        // change points to a category named Cars, "Cars" fills the placeholder, otherwise the
        // generic word does.
        return String.format(locale, message, prevCatName)
    }

    /**
     * Returns the tile's title, or null for the last-resort type; a suggestion without a type gets
     * the generic title.
     */
    fun getLabel(context: Context, item: NoResultTile): String? {
        // Read once up front and reused by every branch that shows the current keyword.
        val query = paramFieldsController.getQuery().value

        return item.searchSuggestion.type?.let {
            when (it) {
                SearchSuggestionType.NO_RESULTS_LAST_RESORT -> null
                // Here the keyword comes from the suggestion's own "query" change rather than from
                // the current query.
                SearchSuggestionType.SPELL_CHECKER -> generateLabel(
                        context,
                        item.searchSuggestion.getStringSuggestionChange("query"),
                        R.string.no_result_tile_title,
                        R.string.no_result_tile_title_spell_checker
                )
                SearchSuggestionType.NO_RESULTS_DISTANCE,
                SearchSuggestionType.EXTENDED_DISTANCE,
                SearchSuggestionType.UP_TO_50_KM_WITHOUT_LOCATION,
                SearchSuggestionType.ABOVE_50_KM -> generateLabel(context, query, R.string.no_result_tile_title_distance, R.string.no_result_tile_title_distance_with_keyword)
                SearchSuggestionType.NO_RESULTS_LOCATION -> generateLabel(context, query, R.string.no_result_tile_title_location, R.string.no_result_tile_title_location_with_keyword)
                SearchSuggestionType.CITY_WITHOUT_DISTRICT -> generateLabel(context, query, R.string.no_result_tile_title_district, R.string.no_result_tile_title_district_with_keyword)
                SearchSuggestionType.REGION_WITHOUT_CITY -> generateLabel(context, query, R.string.no_result_tile_title_city, R.string.no_result_tile_title_city_with_keyword)
                SearchSuggestionType.COUNTRY_WITHOUT_REGION -> generateLabel(context, query, R.string.no_result_tile_title_region, R.string.no_result_tile_title_region_with_keyword)
                SearchSuggestionType.CATEGORY_WITH_SOFT_PARAMETERS -> generateLabel(context, query, R.string.no_result_tile_title_selected_filters, R.string.no_result_tile_title_selected_filters_with_keyword)
                // Both category types, and through else any type not listed here, show the current
                // category name.
                SearchSuggestionType.NO_RESULTS_CATEGORY,
                SearchSuggestionType.WITHOUT_CATEGORY -> prepareCategoryLabel(paramFieldsController, context, query)
                SearchSuggestionType.NO_RESULTS_SEARCH_2_VEC -> generateLabel(context, query, R.string.no_result_tile_title_search2vec, R.string.no_result_tile_title_search2vec_with_keyword)
                // Fixed text, independent of the query and the category.
                SearchSuggestionType.NO_RESULTS_DELIVERY -> context.getString(R.string.no_result_tile_title_pay_and_ship)
                else -> prepareCategoryLabel(paramFieldsController, context, query)
            }
        } ?: context.getString(R.string.no_result_tile_title)
    }

    /**
     * Mirrors getLabel's branching but never returns null: a missing type falls back to the
     * generic message, and unlisted types get the previous-category message.
     */
    fun getMessage(context: Context, item: NoResultTile): String {
        return item.searchSuggestion.type?.let {
            when (it) {
                SearchSuggestionType.NO_RESULTS_LAST_RESORT -> context.getString(R.string.no_result_tile_last_resort)
                // A missing current query is passed as an empty string, so the placeholder is
                // still filled.
                SearchSuggestionType.SPELL_CHECKER -> context.getString(R.string.no_result_tile_message_spell_checker, paramFieldsController.getQuery().value ?: "")
                SearchSuggestionType.NO_RESULTS_DISTANCE,
                SearchSuggestionType.EXTENDED_DISTANCE,
                SearchSuggestionType.UP_TO_50_KM_WITHOUT_LOCATION,
                SearchSuggestionType.ABOVE_50_KM -> context.getString(R.string.no_result_tile_message_distance)
                SearchSuggestionType.NO_RESULTS_LOCATION -> context.getString(R.string.no_result_tile_message_location)
                SearchSuggestionType.CITY_WITHOUT_DISTRICT -> context.getString(R.string.no_result_tile_message_district)
                SearchSuggestionType.REGION_WITHOUT_CITY -> context.getString(R.string.no_result_tile_message_city)
                SearchSuggestionType.COUNTRY_WITHOUT_REGION -> context.getString(R.string.no_result_tile_message_region)
                SearchSuggestionType.CATEGORY_WITH_SOFT_PARAMETERS -> context.getString(R.string.no_result_tile_message_soft_parameters)
                SearchSuggestionType.NO_RESULTS_CATEGORY -> prepareMessage(context, item)
                SearchSuggestionType.WITHOUT_CATEGORY -> context.getString(R.string.no_result_tile_message_other_categories)
                SearchSuggestionType.NO_RESULTS_DELIVERY -> context.getString(R.string.no_result_tile_message_pay_and_ship)
                SearchSuggestionType.NO_RESULTS_SEARCH_2_VEC -> context.getString(R.string.no_result_tile_message_search2vec)
                else -> prepareMessage(context, item)
            }
        } ?: context.getString(R.string.no_result_tile_message)
    }

    /**
     * Exposes the current query from the active controller, so the view holder can keep it
     * alongside the texts.
     */
    fun getQuery(): String? {
        return paramFieldsController.getQuery().value
    }
}
