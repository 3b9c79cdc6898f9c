/*
 * Builds the email-click event, renamed "editing_email_click" when isEdit is true.
 */
package pl.velvolin.tracker2.event.posting

class PostingEmailClickEvent(isEdit: Boolean) :
    BasePostingEvent("posting_email_click", isEdit) {
}
