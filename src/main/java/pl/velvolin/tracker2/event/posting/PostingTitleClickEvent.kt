/*
 * Builds the title-click event, renamed "editing_title_click" when isEdit is true.
 */
package pl.velvolin.tracker2.event.posting

class PostingTitleClickEvent(isEdit: Boolean) :
    BasePostingEvent("posting_title_click", isEdit) {
}
