/*
 * Builds the description-click event, renamed "editing_description_click" when isEdit is true.
 */
package pl.velvolin.tracker2.event.posting

class PostingDescriptionClickEvent(isEdit: Boolean) :
    BasePostingEvent("posting_description_click", isEdit) {
}
