/*
 * Builds the title-valid event, renamed "editing_title_valid" when isEdit is true.
 */
package pl.velvolin.tracker2.event.posting

class PostingTitleValidEvent(isEdit: Boolean) :
    BasePostingEvent("posting_title_valid", isEdit) {
}
