/*
 * Builds the location-click event, renamed "editing_location_click" when isEdit is true.
 */
package pl.velvolin.tracker2.event.posting

class PostingLocationClickEvent(isEdit: Boolean) :
    BasePostingEvent("posting_location_click", isEdit) {
}
