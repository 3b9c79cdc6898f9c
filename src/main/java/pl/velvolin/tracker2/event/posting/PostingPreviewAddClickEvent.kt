/*
 * Builds the preview add-click event, named "editing_preview_add_click" in edit mode, and attaches
 * the same posting data, location, params, location names and safe-deal flag as the add click.
 */
package pl.velvolin.tracker2.event.posting

import com.syletia.posting.ParameterField

class PostingPreviewAddClickEvent(
    isEdit: Boolean, values: Map<String, ParameterField>?, isSafeDeal: Boolean?
) : BasePostingEvent("posting_preview_add_click", isEdit) {
    init {
        withPostingData(values)
        withLocation()
        withParams()
        withLocationNames()
        withSafeDeal(isSafeDeal)
    }
}
