/*
 * Builds the success event, named "editing_success" when isEdit is true. It fills in, in order,
 * the form fields, posting result, posting data, location, params, location names, category,
 * seller id and safe-deal flag.
 */
package pl.velvolin.tracker2.event.posting

import com.syletia.posting.ParameterField
import pl.velvolin.data.PostingResult
import pl.velvolin.helpers.managers.UserNameManager

class PostingSuccessEvent(
    isEdit: Boolean, postFields: Map<String, ParameterField>,
    postingResult: PostingResult?,
    isSafeDeal: Boolean?
) : BasePostingEvent(
    "posting_success", isEdit
) {
    init {
        withPostingFields(postFields)
        withPostingResult(postingResult)
        withPostingData(postFields)
        withLocation()
        withParams()
        withLocationNames()

        // The category comes from the "category_id" field's value; when that field is absent,
        // withCategory receives null.
        val filed = postFields["category_id"]
        withCategory(filed?.value)

        withSellerId(UserNameManager.getUserId())
        withSafeDeal(isSafeDeal)
    }
}
