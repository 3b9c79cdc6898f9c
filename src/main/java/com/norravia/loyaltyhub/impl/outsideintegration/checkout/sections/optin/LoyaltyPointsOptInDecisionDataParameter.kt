/*
 * Builds Compose preview inputs for the loyalty points opt-in section from a fixed list of
 * annotated cases. Each case wraps an OptInDecisionData together with a description and a list of
 * Qualifier entries built from string or plural resources. The provider's values expose only the
 * section data, in list order. VariantD cases carry fixed qualifiers, while VariantRest cases
 * derive their qualifier arguments from the points in their own section data.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.optin

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable.LoyaltyPointsOptInDecision
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.AnnotatedCase
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.Qualifier
import com.norravia.loyaltyhub.model.optin.VariantIdValue
import com.norravia.ui.R

/**
 * Preview provider whose values are derived from annotatedCasesData, so adding a case there also
 * adds a preview.
 */
class LoyaltyPointsOptInDecisionDataParameter :
    PreviewParameterProvider<OptInDecisionData> {
    /**
     * Three cases in order: variant D with zero points and the checkbox checked, then two variant
     * E cases with 50 points and the checkbox unchecked that differ only in readOnly; orderId is
     * empty in all of them.
     */
    val annotatedCasesData: List<AnnotatedCase> =
        listOf(
            VariantD(
                desc = "Variant D below threshold with checkbox checked",
                sectionData = OptInDecisionData(
                    decision = LoyaltyPointsOptInDecision(
                        accepted = true,
                        metadata = LoyaltyPointsOptInDecision.Metadata(
                            variant = LoyaltyPointsOptInDecision.Metadata.Variant(
                                id = VariantIdValue.D,
                                tcLink = "marketplace.example/detailed",
                                generalTcLink = "marketplace.example/general"
                            ),
                            pointsFromTransaction = 0,
                            optInStatus = LoyaltyPointsOptInDecision.Metadata.OptInStatus.ASSIGNED,
                        )
                    ),
                    checkboxChecked = true,
                    variantDcheckboxLabel = true,
                    orderId = "",
                    readOnly = false,
                )
            ),
            
            VariantRest(
                desc = "Rest of the variants with checkbox unchecked",
                sectionData = OptInDecisionData(
                    decision = LoyaltyPointsOptInDecision(
                        accepted = true,
                        metadata = LoyaltyPointsOptInDecision.Metadata(
                            variant = LoyaltyPointsOptInDecision.Metadata.Variant(
                                id = VariantIdValue.E,
                                tcLink = "marketplace.example/detailed",
                                generalTcLink = "marketplace.example/general"
                            ),
                            pointsFromTransaction = 50,
                            optInStatus = LoyaltyPointsOptInDecision.Metadata.OptInStatus.ASSIGNED,
                        )
                    ),
                    checkboxChecked = false,
                    variantDcheckboxLabel = false,
                    orderId = "",
                    readOnly = false,
                )
            ),
            
            VariantRest(
                desc = "Rest of the variants with checkbox unchecked and read only",
                sectionData = OptInDecisionData(
                    decision = LoyaltyPointsOptInDecision(
                        accepted = true,
                        metadata = LoyaltyPointsOptInDecision.Metadata(
                            variant = LoyaltyPointsOptInDecision.Metadata.Variant(
                                id = VariantIdValue.E,
                                tcLink = "marketplace.example/detailed",
                                generalTcLink = "marketplace.example/general"
                            ),
                            pointsFromTransaction = 50,
                            optInStatus = LoyaltyPointsOptInDecision.Metadata.OptInStatus.ASSIGNED,
                        )
                    ),
                    checkboxChecked = false,
                    variantDcheckboxLabel = false,
                    orderId = "",
                    readOnly = true,
                )
            ),
        )
    
    /**
     * Recomputed on every access by casting each case's sectionData back to OptInDecisionData; a
     * case holding another SectionData type would throw ClassCastException here.
     */
    override val values: Sequence<OptInDecisionData>
        get() =
            annotatedCasesData
                .map { it.sectionData as OptInDecisionData }
                .asSequence()
    
    data class VariantD(
        override val desc: String,
        override val sectionData: OptInDecisionData,
    ) : AnnotatedCase {
        // Fixed for every VariantD instance and independent of sectionData, so changing the points
        // in a VariantD case does not change these qualifiers.
        override val qualifiers: List<Qualifier> =
            listOf(
                Qualifier(R.string.loyalty_hub_checkout_want_to_join_d_below_threshold, null, false),
                Qualifier(R.string.loyalty_hub_checkout_rewards_bullet_one_experiment_d, intArrayOf(30), false)
            )
    }
    
    data class VariantRest(
        override val desc: String,
        override val sectionData: OptInDecisionData,
    ) : AnnotatedCase {
        /**
         * Built from this instance's own sectionData at construction; the points value fills both
         * slots of the int array, falling back to 0 when decision or metadata is null, so the
         * 50-point cases above yield [50, 50].
         */
        override val qualifiers: List<Qualifier> =
            listOf(
                Qualifier(
                    R.plurals.loyalty_hub_checkout_want_to_join_experiment,
                    intArrayOf(sectionData.decision?.metadata?.pointsFromTransaction ?: 0, sectionData.decision?.metadata?.pointsFromTransaction ?: 0),
                    true
                ),
                Qualifier(R.string.loyalty_hub_checkout_rewards_bullet_one_experiment, null, false)
            )
    }
}
