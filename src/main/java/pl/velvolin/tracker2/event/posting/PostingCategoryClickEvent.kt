/*
 * Builds the category-click event, renamed when editing, and carries only the safe-deal flag.
 */
package pl.velvolin.tracker2.event.posting

class PostingCategoryClickEvent(isEdit: Boolean, isSafeDeal: Boolean?) :
    BasePostingEvent("posting_category_click", isEdit) {
    init {
        withSafeDeal(isSafeDeal)
    }
}
