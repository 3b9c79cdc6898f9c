/*
 * Builds the price-valid event, renamed "editing_price_valid" when isEdit is true.
 */
package pl.velvolin.tracker2.event.posting

class PostingPriceValidEvent(isEdit: Boolean) :
    BasePostingEvent("posting_price_valid", isEdit) {
}
