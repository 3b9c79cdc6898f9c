/*
 * Supplies two sample DonationSectionData values to the Preview composable in DonationSection,
 * which renders the section once for each value. Both samples use the SUPPORT_UKRAINE id with the
 * non-blank link "Url", so each preview shows the title, the description and the underlined
 * learn-more part. They share the same four options, amounts 0 through 3 with matching labels, and
 * differ only in the selection: the first selects 0 and the second selects 1. The selected option
 * is built as a separate DonationOption instead of being taken from the list, so the highlight
 * depends on equality between options.
 */
package com.norravia.delivery.checkout.inputpage.section.donation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.norravia.delivery.sectionflow.PriceResponse
import com.norravia.delivery.sectionflow.RadioGroupData
import com.norravia.delivery.sectionflow.api.models.response.Purpose

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

class DonationSectionPreview : PreviewParameterProvider<DonationSectionData> {
    /**
     * This is a getter, so every read builds a new sequence with new objects.
     * termsAndConditionsLink is left empty, and DonationSection does not read it.
     */
    override val values: Sequence<DonationSectionData>
        get() = sequenceOf(
            DonationSectionData(
                purpose = Purpose(
                    id = SUPPORT_UKRAINE,
                    termsAndConditionsLink = "",
                    link = "Url"
                ),
                data = RadioGroupData(
                    values = listOf(
                        DonationOption(
                            PriceResponse(amount = 0, currency = "$"),
                            "0 $"
                        ),
                        DonationOption(
                            PriceResponse(amount = 1, currency = "$"),
                            "1 $"
                        ),
                        DonationOption(
                            PriceResponse(amount = 2, currency = "$"),
                            "2 $"
                        ),
                        DonationOption(
                            PriceResponse(amount = 3, currency = "$"),
                            "3 $"
                        )
                    ),
                    selected = DonationOption(
                        PriceResponse(amount = 0, currency = "$"),
                        "0 $"
                    )
                )
            ),
            DonationSectionData(
                purpose = Purpose(
                    id = SUPPORT_UKRAINE,
                    termsAndConditionsLink = "",
                    link = "Url"
                ),
                data = RadioGroupData(
                    values = listOf(
                        DonationOption(
                            PriceResponse(amount = 0, currency = "$"),
                            "0 $"
                        ),
                        DonationOption(
                            PriceResponse(amount = 1, currency = "$"),
                            "1 $"
                        ),
                        DonationOption(
                            PriceResponse(amount = 2, currency = "$"),
                            "2 $"
                        ),
                        DonationOption(
                            PriceResponse(amount = 3, currency = "$"),
                            "3 $"
                        )
                    ),
                    selected = DonationOption(
                        PriceResponse(amount = 1, currency = "$"),
                        "1 $"
                    )
                )
            )
        )

}
