/*
 * Builds the location-valid event, renamed when editing, with location names, location and user
 * info.
 */
package pl.velvolin.tracker2.event.posting

class PostingLocationValidEvent(isEdit: Boolean) :
    BasePostingEvent("posting_location_valid", isEdit) {
    init {
        withLocationNames()
        withLocation()
        withUserInfo()
    }
}
