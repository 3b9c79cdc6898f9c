/*
 * Builds the "posting_category_suggested" event with the category id, its position and the
 * safe-deal flag; it extends BaseTrackerEvent, so it has no edit renaming.
 */
package pl.velvolin.tracker2.event.posting

import pl.velvolin.tracker2.base.BaseTrackerEvent

class PostingCategorySuggestedEvent(categoryId: String, position: Int, isSafeDeal: Boolean?) : BaseTrackerEvent(
    "posting_category_suggested"
) {
    init {
        withCategory(categoryId)
        withCategoryPosition(position)
        withSafeDeal(isSafeDeal)
    }
}
