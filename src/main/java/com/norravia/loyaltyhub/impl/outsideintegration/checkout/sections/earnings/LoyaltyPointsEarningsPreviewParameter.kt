/*
 * Supplies sample checkout earnings states for Compose previews. Each nested case class pairs a
 * description and EarningsPreviewData with the Qualifier (a string or plural resource plus format
 * arguments) that goes with that state. The cases are built once in annotatedCasesData. The values
 * getter then takes the LoyaltyPointsEarningsPreview out of each case and hands them to the
 * preview tooling as a sequence. The companion holds a tag string.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.earnings

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable.LoyaltyPointsEarningsPreview
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable.LoyaltyPointsEarningsPreview.Metadata
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.AnnotatedCase
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.Qualifier
import com.norravia.loyaltyhub.model.optin.VariantIdValue
import com.norravia.ui.R
import java.util.Locale

class LoyaltyPointsEarningsPreviewParameter :
    PreviewParameterProvider<LoyaltyPointsEarningsPreview> {

    /**
     * Case for the simple variants. Its qualifier has no format arguments and is not a plural, so
     * the metadata never changes the text.
     */
    data class VariantAb(
        override val desc: String,
        override val sectionData: EarningsPreviewData
    ) : AnnotatedCase {
        override val qualifiers: List<Qualifier> = listOf(
            Qualifier(
                qualifierRes = R.string.loyalty_hub_checkout_tokens_added,
                qualifierResArgs = null,
                qualifierResIsPlural = false
            )
        )
    }

    /**
     * The qualifier arguments here are fixed literals and are not read from sectionData. Editing
     * the sample metadata leaves this text unchanged.
     */
    data class VariantD(
        override val desc: String,
        override val sectionData: EarningsPreviewData
    ) : AnnotatedCase {
        override val qualifiers: List<Qualifier> = listOf(
            Qualifier(
                qualifierRes = R.string.loyalty_hub_checkout_tokens_added_d,
                qualifierResArgs = intArrayOf(100, 30, 1, 30, 50),
                qualifierResIsPlural = false
            )
        )
    }

    /**
     * Unlike the other cases, this qualifier is built from sectionData. The initializer runs at
     * construction, so it reflects the data passed in.
     */
    data class CapReached(
        override val desc: String,
        override val sectionData: EarningsPreviewData
    ) : AnnotatedCase {
        override val qualifiers: List<Qualifier> = listOf(
            Qualifier(
                qualifierRes = R.plurals.loyalty_hub_checkout_tokens_capped,
                qualifierResArgs = intArrayOf(
                    sectionData.earnings?.metadata?.pointsMonthlyCapAmount ?: 0,
                    sectionData.earnings?.metadata?.pointsMonthlyCapAmount ?: 0
                ),
                qualifierResIsPlural = true
            )
        )
    }

    /**
     * Variant E case. Its three qualifier arguments are fixed literals, independent of the
     * metadata.
     */
    data class VariantE(
        override val desc: String,
        override val sectionData: EarningsPreviewData
    ) : AnnotatedCase {
        override val qualifiers: List<Qualifier> = listOf(
            Qualifier(
                qualifierRes = R.string.loyalty_hub_checkout_tokens_added_e,
                qualifierResArgs = intArrayOf(50, 100, 100),
                qualifierResIsPlural = false
            )
        )
    }

    /**
     * Variant D when nothing is earned. It uses the not-added string with a single fixed argument.
     */
    data class VariantDinsufficient(
        override val desc: String,
        override val sectionData: EarningsPreviewData
    ) : AnnotatedCase {
        override val qualifiers: List<Qualifier> = listOf(
            Qualifier(
                qualifierRes = R.string.loyalty_hub_checkout_tokens_not_added_d,
                qualifierResArgs = intArrayOf(30),
                qualifierResIsPlural = false
            )
        )
    }

    /**
     * List order sets the order of the previews. The case class chooses the qualifier, and the
     * metadata chooses the variant and numbers. The variant D cases differ only in
     * pointsFromTransaction and isMonthlyCapReached.
     */
    val annotatedCasesData: List<AnnotatedCase> = listOf(
        VariantAb(
            desc = "The simplest cases of the initial two variants of the program",
            sectionData = EarningsPreviewData(
                earnings = LoyaltyPointsEarningsPreview(
                    Metadata(
                        variant = Metadata.Variant(id = VariantIdValue.A),
                        pointsFromTransaction = 50,
                        pointsMonthlyCapAmount = 1000,
                        isMonthlyCapReached = false
                    )
                ),
                locale = Locale.getDefault()
            )
        ),
        VariantD(
            desc = "Case of variant with a threshold allowing for bigger earnings in the lower bracket of prices",
            sectionData = EarningsPreviewData(
                earnings = LoyaltyPointsEarningsPreview(
                    Metadata(
                        variant = Metadata.Variant(id = VariantIdValue.D),
                        pointsFromTransaction = 50,
                        pointsMonthlyCapAmount = 1000,
                        isMonthlyCapReached = false
                    )
                ),
                locale = Locale.getDefault()
            )
        ),
        VariantDinsufficient(
            desc = "Case of variant D, but ad price is below threshold of being able to earn tokens",
            sectionData = EarningsPreviewData(
                earnings = LoyaltyPointsEarningsPreview(
                    Metadata(
                        variant = Metadata.Variant(id = VariantIdValue.D),
                        pointsFromTransaction = 0,
                        pointsMonthlyCapAmount = 1000,
                        isMonthlyCapReached = false
                    )
                ),
                locale = Locale.getDefault()
            )
        ),
        CapReached(
            desc = "Monthly cap of earning tokens has been reached and no more tokens can be earned in this transaction",
            sectionData = EarningsPreviewData(
                earnings = LoyaltyPointsEarningsPreview(
                    Metadata(
                        variant = Metadata.Variant(id = VariantIdValue.D),
                        pointsFromTransaction = 0,
                        pointsMonthlyCapAmount = 1000,
                        isMonthlyCapReached = true
                    )
                ),
                locale = Locale.getDefault()
            )
        ),
        VariantE(
            desc = "Variant with a threshold that has a guaranteed earning amount",
            sectionData = EarningsPreviewData(
                earnings = LoyaltyPointsEarningsPreview(
                    metadata = Metadata(
                        variant = Metadata.Variant(id = VariantIdValue.E),
                        pointsFromTransaction = 50,
                        pointsMonthlyCapAmount = 1_000,
                        isMonthlyCapReached = false
                    )
                ), locale = Locale.getDefault()
            )
        ),
    )

    /**
     * The getter runs on every access and maps annotatedCasesData again each time. Every case must
     * carry EarningsPreviewData, or the cast throws. A case whose earnings is null is dropped by
     * mapNotNull, so the sequence can be shorter than the list.
     */
    override val values: Sequence<LoyaltyPointsEarningsPreview>
        get() = annotatedCasesData.mapNotNull { annotatedCase ->
            (annotatedCase.sectionData as EarningsPreviewData).earnings
        }
            .asSequence()

    companion object {
        // A compile-time constant in the companion, so it can be read without an instance of the
        // provider.
        const val TOKENS_EARNED_AMOUNT_TEST_TAG = "tokensEarnedAmount"
    }
}
