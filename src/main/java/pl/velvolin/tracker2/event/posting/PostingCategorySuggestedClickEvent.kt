/*
 * Builds the "posting_category_suggested_click" event with the category id, its position and the
 * safe-deal flag; it has no edit renaming.
 */
package pl.velvolin.tracker2.event.posting

import pl.velvolin.tracker2.base.BaseTrackerEvent

class PostingCategorySuggestedClickEvent(categoryId: String, position: Int, isSafeDeal: Boolean?) : BaseTrackerEvent(
    "posting_category_suggested_click"
) {
    init {
        withCategory(categoryId)
        withCategoryPosition(position)
        withSafeDeal(isSafeDeal)
    }
}
