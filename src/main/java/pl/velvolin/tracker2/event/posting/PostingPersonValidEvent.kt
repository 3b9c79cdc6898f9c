/*
 * Builds the person-valid event, renamed "editing_person_valid" when isEdit is true.
 */
package pl.velvolin.tracker2.event.posting

class PostingPersonValidEvent(isEdit: Boolean) :
    BasePostingEvent("posting_person_valid", isEdit) {
}
