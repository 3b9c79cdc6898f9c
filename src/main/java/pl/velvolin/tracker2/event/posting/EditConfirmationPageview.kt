/*
 * Builds the "edited_confirmation" pageview, passing true to BasePageview's second parameter, then
 * adds the posting result, the seller type and the safe-deal flag, in that order.
 */
package pl.velvolin.tracker2.event.posting

import pl.velvolin.data.PostingResult
import pl.velvolin.tracker2.pageview.base.BasePageview

class EditConfirmationPageview(
    postingResult: PostingResult,
    isSafeDeal: Boolean?
) : BasePageview("edited_confirmation", true) {
    init {
        withPostingResult(postingResult)
        withSellerType()
        withSafeDeal(isSafeDeal)
    }
}
