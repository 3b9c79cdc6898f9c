/*
 * Feeds the composable preview with five sample states over the same two posting labels. They are:
 * nothing selected with no error, nothing selected with the required error message, nothing
 * selected with the unsupported error message, and each label selected in turn with no error.
 */
package com.norravia.delivery.sectionflow.input.sections.postingMethod

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.norravia.delivery.sectionflow.RadioGroupData
import com.norravia.ui.R

class PostingMethodSectionPreview : PreviewParameterProvider<PostingMethodSectionData> {
    override val values: Sequence<PostingMethodSectionData>
        get() {

            // The getter builds a new sequence with fresh data objects on every read.
            return sequenceOf(
                PostingMethodSectionData(
                    data = RadioGroupData(
                        values = providers,
                        selected = null
                    ),
                    errorTextId = null
                ),
                PostingMethodSectionData(
                    data = RadioGroupData(
                        values = providers,
                        selected = null
                    ),
                    errorTextId = R.string.dlv_confirmation_labelless_shipment_section_required
                ),
                PostingMethodSectionData(
                    data = RadioGroupData(
                        values = providers,
                        selected = null
                    ),
                    errorTextId = R.string.dlv_confirmation_labelless_shipment_section_unsupported
                ),
                PostingMethodSectionData(
                    data = RadioGroupData(
                        values = providers,
                        selected = providers[0]
                    ),
                    errorTextId = null
                ),
                PostingMethodSectionData(
                    data = RadioGroupData(
                        values = providers,
                        selected = providers[1]
                    ),
                    errorTextId = null
                )

            )
        }

    companion object {
        /**
         * All states share this list. The last two states pick providers[0] and providers[1], so
         * the list needs at least two entries or reading values throws IndexOutOfBoundsException.
         */
        private val providers = listOf(
            PostingMethodLabel.PrintedLabel,
            PostingMethodLabel.LabellessInpost
        )
    }
}
