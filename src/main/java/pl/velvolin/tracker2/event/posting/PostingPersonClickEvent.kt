/*
 * Builds the person-click event, renamed "editing_person_click" when isEdit is true.
 */
package pl.velvolin.tracker2.event.posting

class PostingPersonClickEvent(isEdit: Boolean) :
    BasePostingEvent("posting_person_click", isEdit) {
}
