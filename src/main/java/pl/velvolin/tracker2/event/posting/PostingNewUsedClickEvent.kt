/*
 * Builds the new/used-click event, renamed "editing_new_used_click" when isEdit is true.
 */
package pl.velvolin.tracker2.event.posting

class PostingNewUsedClickEvent(isEdit: Boolean) :
    BasePostingEvent("posting_new_used_click", isEdit) {
}
