/*
 * Builds the description-valid event, renamed "editing_description_valid" when isEdit is true.
 */
package pl.velvolin.tracker2.event.posting

class PostingDescriptionValidEvent(isEdit: Boolean) :
    BasePostingEvent("posting_description_valid", isEdit) {
}
