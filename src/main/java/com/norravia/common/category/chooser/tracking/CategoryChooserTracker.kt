/*
 * Reports category chooser interactions as tracker events, with each payload filled inside the
 * event block by the TrackerData extensions from TrackingExt. trackSelectedCategory works out
 * where the chosen category sat in the list shown at the current stack level. It then sends either
 * a posting event or a category-change event, depending on postingFlow. trackSuggestedCategories
 * sends one event per suggestion, and trackSelectedCategoryPerLevel sends a caller-supplied event
 * name for a given level.
 */
package com.norravia.common.category.chooser.tracking

import com.norravia.common.category.chooser.CategoryChooserState
import com.norravia.common.category.chooser.data.CategorySuggestion
import com.norravia.common.category.model.Category
import com.norravia.common.util.Tracker
import javax.inject.Inject
import javax.inject.Named

class CategoryChooserTracker @Inject constructor(
    private val tracker: Tracker,
    @Named("DELIVERY_AVAILABLE") val deliveryAvailable: Boolean,
) {

    companion object {
        private const val EVENT_POSTING_CATEGORY_VALID = "posting_category_valid"
        private const val EVENT_CATEGORY_CHANGE_VALID = "category_change_valid"
        private const val EVENT_POSTING_CATEGORY_SUGGESTED = "posting_category_suggested"
    }

    fun trackSelectedCategory(
        state: CategoryChooserState,
        selectedCategory: Category,
        postingFlow: Boolean,
        postingId: String?
    ) {
        // Suggestions are shown above the children only at the root level (index 0), so only there
        // do they count toward the position.
        val postingCategorySuggestedCategories =
            if (state.currentStackIndex == 0) {
                state.suggestions.map { it.id }
            } else listOf()

        // currentStackIndex must be a valid index into categoryStack, or this lookup throws.
        val top = state.categoryStack[state.currentStackIndex]

        val categoryStackDisplayed =
            top.children.map { it.id }
        val stackDisplayed =
            postingCategorySuggestedCategories + categoryStackDisplayed
        // The position is 1-based over suggestions followed by children, and it is 0 when the ID
        // is not shown. With suggestions [a, b] and children [c, d], picking c gives 3.
        val position =
            stackDisplayed.indexOf(selectedCategory.id) + 1
        if (postingFlow) {
            tracker.event(EVENT_POSTING_CATEGORY_VALID) {
                // Position is only reported for suggested categories, otherwise 0
                var sectionPosition = 0
                // A category shown among the suggestions keeps its combined position, so b gives
                // 2, while a child such as c reports 0.
                if (postingCategorySuggestedCategories.contains(selectedCategory.id))
                    sectionPosition = position
                categoryPosition(sectionPosition)
                categoryId(selectedCategory.id)
                postingId(postingId)
            }
        } else {
            //Track Category Change Valid
            tracker.event(EVENT_CATEGORY_CHANGE_VALID) {
                categoryId(selectedCategory.id)
                distance()
                categoryLevelPosition(
                    selectedCategory.fullPathIds.size,
                    position
                )
            }
        }
    }

    fun trackSelectedCategoryPerLevel(
        categoryId: String,
        categoryLevel: Int,
        currentCategoryLevel: Int,
        trackingEventsForSelectedCategoryPerLevel: Map<Int, String>?,
    ) {
        if (trackingEventsForSelectedCategoryPerLevel != null) {
            val trackerKey = trackingEventsForSelectedCategoryPerLevel[categoryLevel]
            if (trackerKey != null) {
                // The event fires only when the map has a key for this level and the level differs
                // from the current one.
                if (categoryLevel != currentCategoryLevel) {
                    tracker.event(trackerKey) {
                        categoryId(categoryId)
                    }
                }
            }
        }
    }

    fun trackSuggestedCategories(
        suggestedCategories: List<CategorySuggestion>,
        postingId: String?,
        postingFlow: Boolean = false
    ) {
        // In the posting flow the 0-based index is offset by one, so the third suggestion reports
        // 3 there and 2 otherwise.
        suggestedCategories.forEachIndexed { index, category ->
            tracker.event(EVENT_POSTING_CATEGORY_SUGGESTED) {
                categoryId(category.id)
                categoryPosition(
                    index,
                    postingFlow
                )
                sellWithDelivery(deliveryAvailable)
                postingId(postingId)
            }
        }
    }

}
