/*
 * Builds the email-valid event, renamed "editing_email_valid" when isEdit is true.
 */
package pl.velvolin.tracker2.event.posting

class PostingEmailValidEvent(isEdit: Boolean) :
    BasePostingEvent("posting_email_valid", isEdit) {
}
