/*
 * Builds the private/business-valid event, renamed to its "editing_" form when isEdit is true.
 */
package pl.velvolin.tracker2.event.posting

class PostingPrivateBusinessValidEvent(isEdit: Boolean) :
    BasePostingEvent("posting_private_business_valid", isEdit) {
}
