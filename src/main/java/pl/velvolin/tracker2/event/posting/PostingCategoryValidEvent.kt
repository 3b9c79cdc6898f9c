/*
 * Builds the "posting_category_valid" event, which carries only the category position and has no
 * edit variant.
 */
package pl.velvolin.tracker2.event.posting

import pl.velvolin.tracker2.base.BaseTrackerEvent

class PostingCategoryValidEvent(position: Int) : BaseTrackerEvent(
    "posting_category_valid"
) {
    init {
        withCategoryPosition(position)
    }
}
