/*
 * Plugs loyalty features into the checkout section flow. Each of the three suspend section methods
 * calls one LoyaltyCheckoutOrderApi endpoint for an order. It wraps the response data in a
 * SectionAvailable tagged with the order id and the caller's State, and returns null when data is
 * absent, so the caller can leave that section out. getSectionVMs supplies the view models that
 * render these sections. The list extension later rewrites the opt-in section's item price without
 * fetching again.
 */
package com.norravia.loyaltyhub.impl.wiring

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.State
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.LoyaltyCheckoutOrderApi
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.chooseReward
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable.LoyaltyPointsEarningsPreviewSectionAvailable
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable.LoyaltyPointsOptInDecisionSectionAvailable
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable.LoyaltyPointsRewardsContextSectionAvailable
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.earnings.EarningsPreviewViewModel
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.optin.OptInDecisionViewModel
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.rewardscontext.RewardsContextViewModel
import com.norravia.loyaltyhub.outsideintegration.checkout.LoyaltyCheckoutIntegration
import java.util.Locale
import javax.inject.Inject

class CheckoutIntegrationImpl @Inject constructor(
    private val locale: Locale,
    private val loyaltyApi: LoyaltyCheckoutOrderApi
) : LoyaltyCheckoutIntegration {

    /**
     * Declared as an extension on NavGraphBuilder so that chooseReward registers its destinations
     * on the caller's graph, with the injected locale and the title callback passed straight
     * through.
     */
    override fun NavGraphBuilder.getLoyaltyFlow(updateTitle: (titleRes: Int) -> Unit) {
        chooseReward(locale = locale, updateTitle = updateTitle)
    }

    override suspend fun getLoyaltyPointsEarningsPreview(
        orderId: String,
        state: State
    ): SectionAvailable? {
        val response = loyaltyApi.loyaltyPointsEarningsPreview(orderId)
        // A response with null data gives null rather than an empty section, so the earnings
        // preview is left out.
        return response.data?.let {
            LoyaltyPointsEarningsPreviewSectionAvailable(
                id = orderId,
                state = state,
                earnings = it
            )
        }
    }

    /**
     * itemPrice is not sent to the API; it is only stored in the section for display and can be
     * replaced later through updateLoyaltyPointsOptInDecisionSection.
     */
    override suspend fun getLoyaltyPointsOptInDecisionSection(
        orderId: String,
        state: State,
        itemPrice: Int
    ): SectionAvailable? {
        val response = loyaltyApi.loyaltyPointsOptInDecision(orderId = orderId)
        return response.data?.let {
            LoyaltyPointsOptInDecisionSectionAvailable(
                id = orderId,
                state = state,
                decision = it,
                itemPrice = itemPrice
            )
        }
    }

    override suspend fun getLoyaltyPointsRewardsContext(
        orderId: String,
        state: State
    ): SectionAvailable? {
        // Same pattern as the other two fetches: one call per order id, with null data mapped to a
        // null section.
        val response = loyaltyApi.loyaltyPointsRewardsContext(orderId = orderId)
        return response.data?.let {
            LoyaltyPointsRewardsContextSectionAvailable(
                id = orderId,
                state = state,
                data = it
            )
        }
    }

    /**
     * Must run inside composition because hiltViewModel resolves view models scoped to the current
     * navigation entry or owner; the list order is opt-in, rewards context, earnings.
     */
    @Composable
    override fun getSectionVMs(): List<SectionViewModel<*, *>> {
        return listOf(
            hiltViewModel<OptInDecisionViewModel>(),
            hiltViewModel<RewardsContextViewModel>(),
            hiltViewModel<EarningsPreviewViewModel>()
        )
    }

    /**
     * Keeps list length and order and changes only opt-in decision sections. For example,
     * [earnings, optIn(itemPrice=500)] with 700 gives [earnings, optIn(itemPrice=700)]. copy keeps
     * the id, state and decision, and other sections pass through as the same objects.
     */
    override fun List<SectionAvailable>.updateLoyaltyPointsOptInDecisionSection(itemPrice: Int): List<SectionAvailable> {
        return this.map { sectionAvailable ->
            when (sectionAvailable) {
                is LoyaltyPointsOptInDecisionSectionAvailable -> sectionAvailable.copy(
                    itemPrice = itemPrice
                )

                else -> sectionAvailable
            }
        }
    }
}
