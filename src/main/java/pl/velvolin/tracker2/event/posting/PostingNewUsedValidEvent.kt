/*
 * Builds the new/used-valid event, renamed "editing_new_used_valid" when isEdit is true.
 */
package pl.velvolin.tracker2.event.posting

class PostingNewUsedValidEvent(isEdit: Boolean) :
    BasePostingEvent("posting_new_used_valid", isEdit) {
}
