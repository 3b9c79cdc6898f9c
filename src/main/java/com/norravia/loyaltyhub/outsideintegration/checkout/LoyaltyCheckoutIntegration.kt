package com.norravia.loyaltyhub.outsideintegration.checkout

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.State

/**
 * What the loyalty hub adds to delivery's checkout: its reward-choosing screens, its sections of the
 * order page and their view models. Optional: checkout runs without it when no module binds it.
 */
interface LoyaltyCheckoutIntegration {

    fun NavGraphBuilder.getLoyaltyFlow(updateTitle: (titleRes: Int) -> Unit)

    /** Null when the server sends no preview for this order. */
    suspend fun getLoyaltyPointsEarningsPreview(orderId: String, state: State): SectionAvailable?

    /** Null when the server sends no opt-in decision for this order. */
    suspend fun getLoyaltyPointsOptInDecisionSection(orderId: String, state: State, itemPrice: Int): SectionAvailable?

    /** Null when the server sends no rewards context for this order. */
    suspend fun getLoyaltyPointsRewardsContext(orderId: String, state: State): SectionAvailable?

    @Composable
    fun getSectionVMs(): List<SectionViewModel<*, *>>

    /** The same list, with the opt-in decision sections given the new item price. */
    fun List<SectionAvailable>.updateLoyaltyPointsOptInDecisionSection(itemPrice: Int): List<SectionAvailable>
}
