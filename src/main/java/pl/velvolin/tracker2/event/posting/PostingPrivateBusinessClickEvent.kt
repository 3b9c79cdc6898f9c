/*
 * Builds the private/business-click event, renamed to its "editing_" form when isEdit is true.
 */
package pl.velvolin.tracker2.event.posting

class PostingPrivateBusinessClickEvent(isEdit: Boolean) :
    BasePostingEvent("posting_private_business_click", isEdit) {
}
