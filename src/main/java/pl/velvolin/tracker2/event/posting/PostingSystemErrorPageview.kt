/*
 * Builds the "posting_system_error" pageview, passing isEdit to BasePageview, with location names,
 * location, posting data from the field map, which may be null, and the safe-deal flag.
 */
package pl.velvolin.tracker2.event.posting

import com.syletia.posting.ParameterField
import pl.velvolin.tracker2.pageview.base.BasePageview

class PostingSystemErrorPageview(
    isEdit: Boolean, values: Map<String, ParameterField>?,
    isSafeDeal: Boolean?
) : BasePageview(
    "posting_system_error", isEdit
) {
    init {
        withLocationNames()
        withLocation()
        withPostingData(values)
        withSafeDeal(isSafeDeal)
    }
}
