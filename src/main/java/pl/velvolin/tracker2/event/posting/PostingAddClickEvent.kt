/*
 * Builds the add-click event, named "editing_add_click" in edit mode, and attaches posting data
 * from the field map, location, params, location names and the safe-deal flag.
 */
package pl.velvolin.tracker2.event.posting

import com.syletia.posting.ParameterField

class PostingAddClickEvent(
    isEdit: Boolean, values: Map<String, ParameterField>?, isSafeDeal: Boolean?
) : BasePostingEvent("posting_add_click", isEdit) {
    init {
        withPostingData(values)
        withLocation()
        withParams()
        withLocationNames()
        withSafeDeal(isSafeDeal)
    }
}
