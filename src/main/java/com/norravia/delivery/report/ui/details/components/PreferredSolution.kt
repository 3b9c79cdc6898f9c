/*
 * Renders a card with the preferred solution for a claim outcome: a heading, the outcome's label
 * and, for sellers, an extra description with some phrases in bold. The outcome picks the label
 * and the seller text from string resources. Nothing is drawn when the outcome is NONE.
 */
package com.norravia.delivery.report.ui.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.delivery.report.domain.model.Outcome
import com.norravia.design.components.bold
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

@Composable
fun PreferredSolution(modifier: Modifier = Modifier, outcome: Outcome, isSeller: Boolean) {
    // Because of this early return, the NONE branches in the when expressions below are never
    // reached; they are there only so each when covers every outcome.
    if (outcome == Outcome.NONE) return

    val sdClaimsOutcomeReturn = when (outcome) {
        Outcome.NONE -> throw IllegalStateException("Unexpected outcome")
        Outcome.RETURN -> R.string.sd_claims_outcome_return
        Outcome.ESCALATE_TO_CS -> R.string.sd_claims_outcome_escalate_to_cs
    }

    // Non-sellers get a null pair, so the seller text is skipped. Sellers always get a resource
    // and a list. For example, RETURN gives an empty bold list, so its description shows with
    // nothing in bold.
    val (sellerDescription, sellerAdditionalDescriptionBold) = when {
        !isSeller -> null to null
        else -> when (outcome) {
            Outcome.NONE -> throw IllegalStateException("Unexpected outcome")
            Outcome.RETURN -> R.string.sd_claims_outcome_return_seller_description to emptyList()
            Outcome.ESCALATE_TO_CS -> R.string.sd_claims_outcome_escalate_to_cs_seller_description to listOf(
                R.string.sd_claims_outcome_escalate_to_cs_seller_description_bold
            )
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.sd_claims_preferred_solution),
            color = tokens.text.textBrandPrimary,
            style = h4.bold()
        )
        Column(
            modifier = Modifier.padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(sdClaimsOutcomeReturn),
                color = tokens.text.textBrandPrimary,
                style = p3
            )
            // Checking both values lets Kotlin smart-cast them to non-null; since a seller always
            // gets both, isSeller is what decides this in practice.
            if (sellerDescription != null && sellerAdditionalDescriptionBold != null) {
                Text(
                    text = stringResource(sellerDescription)
                        .bold(textsToBold = sellerAdditionalDescriptionBold.map { stringResource(it) }),
                    color = tokens.text.textGlobalSecondary,
                    style = p4
                )
            }
        }

    }
}
