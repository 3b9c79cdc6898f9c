/*
 * Builds the phone-click event, renamed when editing, and attaches the business status.
 */
package pl.velvolin.tracker2.event.posting

class PostingPhoneClickEvent(isEdit: Boolean) :
    BasePostingEvent("posting_phone_click", isEdit) {
    init {
        withBusniessStatus()
    }
}
