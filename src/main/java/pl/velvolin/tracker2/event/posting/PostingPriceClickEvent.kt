/*
 * Builds the price-click event, renamed "editing_price_click" when isEdit is true.
 */
package pl.velvolin.tracker2.event.posting

class PostingPriceClickEvent(isEdit: Boolean) :
    BasePostingEvent("posting_price_click", isEdit) {
}
