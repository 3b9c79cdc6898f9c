/*
 * Builds the phone-valid event, renamed "editing_phone_valid" when isEdit is true.
 */
package pl.velvolin.tracker2.event.posting

class PostingPhoneValidEvent(isEdit: Boolean) :
    BasePostingEvent("posting_phone_valid", isEdit) {
}
