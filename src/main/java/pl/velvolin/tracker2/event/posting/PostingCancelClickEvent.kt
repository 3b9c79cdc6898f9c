/*
 * Builds the cancel event, named "editing_cancel" in edit mode, and adds the form fields,
 * category, posting data, location, params, location names and the safe-deal flag.
 */
package pl.velvolin.tracker2.event.posting

import com.syletia.posting.ParameterField

class PostingCancelClickEvent(
    isEdit: Boolean,
    values: Map<String, ParameterField>?,
    isSafeDeal: Boolean?
) : BasePostingEvent("posting_cancel", isEdit) {
    init {
        // Fields and category are added only when a map exists, but withPostingData below still
        // receives the map, null or not.
        if (values != null) {
            withPostingFields(values)
            // A map without "category_id" passes null to withCategory.
            val filed = values["category_id"]
            withCategory(filed?.value)
        }

        withPostingData(values)
        withLocation()
        withParams()
        withLocationNames()
        withSafeDeal(isSafeDeal)
    }
}
