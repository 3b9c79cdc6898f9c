/*
 * Adds each category parameter to the posting form and marks it visible, but skips value or range
 * fields tied to the other offer_seek variant than the one the form holds. It then applies any
 * pending adding data and runs the callback.
 */
package pl.velvolin.fragments.postad

import com.syletia.olx.posting.models.ParameterField
import pl.velvolin.data.fields.RangeParameterField
import pl.velvolin.data.fields.ValueParameterField

private fun PostAdFragment.includeExtraFieldsForCategory(
    postAdDefinitionForCategory: List<ParameterField>,
    categoryId: String,
    callback: () -> Unit
) {
    for (field in postAdDefinitionForCategory) {
        // Visibility is set even on fields the check below skips.
        field.isVisible = true

        if (postFields.containsKey("offer_seek")) {
            val offerSeek = postFields["offer_seek"]?.value
            // Only "seek" or "offer" trigger filtering; e.g. form value "offer" skips a non-global
            // range field tagged "seek" but keeps one whose offerSeek is null.
            val isJobCategory =
                "seek" == offerSeek || "offer" == offerSeek
            val isValueOrRange =
                field is RangeParameterField || field is ValueParameterField
            val hasOfferSeek = field.offerSeek != null
            val matchingOfferSeek = field.offerSeek == offerSeek

            // skip category-specific fields meant for the other offer/seek variant
            if (isJobCategory && !field.isGlobal && isValueOrRange && hasOfferSeek && !matchingOfferSeek) {
                continue
            }
        }


        includeParametersToPostingForm(field, categoryId)
    }
    // Runs once, after the loop, only when adding data is present.
    mAddingData?.let { setFieldsValuesBaseOnAddingData(it) }

    callback()
}
