/*
 * Provides Compose cards for the states of an employer's job offers row that are not offers: an
 * empty state, a load error with a retry button, and a trailing card that opens the full listing.
 * The empty and error cards share the private InfoColumn for their layout. Each card attaches one
 * of the test tag constants to its outermost element. Callers pass in the click callbacks, and no
 * card keeps state of its own.
 */
package com.syletia.jobs.employerprofile.views.joboffercard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxSecondaryButton
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * These public tag strings are attached through testTag, so UI tests can find each card by them.
 */
const val JOB_OFFERS_EMPTY_CARD = "job_offers_empty_card"
const val JOB_OFFERS_ERROR_CARD = "job_offers_error_card"
const val SEE_ALL_JOB_OFFERS_CARD = "see_all_job_offers_card"

/**
 * No open positions; the profile's owner also gets a button to post one.
 */
@Composable
fun JobOffersEmptyCard(
    showPostOfferButton: Boolean,
    onPostOfferClick: () -> Unit,
) {
    // The tag sits on the outer column rather than on the text, so it covers both the message and
    // the optional button.
    InfoColumn(modifier = Modifier.testTag(JOB_OFFERS_EMPTY_CARD)) {
        Text(
            text = stringResource(R.string.e_profile_jobs_no_open_positions),
            style = p3,
            textAlign = TextAlign.Center,
        )
        // When this is false, the card shows only the centered message.
        if (showPostOfferButton) {
            // The 16 dp top padding separates the button from the message, matching the spacing of
            // the error card's button.
            OlxPrimaryButton(
                text = stringResource(R.string.e_profile_jobs_post_offer),
                modifier = Modifier.padding(top = 16.dp),
                onClick = onPostOfferClick,
            )
        }
    }
}

/**
 * The offers could not be loaded; the button loads them again.
 */
@Composable
fun JobOffersErrorCard(onTryAgainClick: () -> Unit) {
    InfoColumn(modifier = Modifier.testTag(JOB_OFFERS_ERROR_CARD)) {
        Text(
            text = stringResource(R.string.e_profile_jobs_offers_error),
            style = p3,
            textAlign = TextAlign.Center,
        )
        // Unlike the empty card's button, this one is shown in every case.
        OlxSecondaryButton(
            text = stringResource(R.string.olx_error_try_again),
            modifier = Modifier.padding(top = 16.dp),
            onClick = onTryAgainClick,
        )
    }
}

/**
 * The last card of the offers row, opening the employer's whole listing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SeeAllJobOffersCard(onClick: () -> Unit) {
    // The card has a fixed 160 dp width and fills the height its parent allows. Zero elevation
    // plus a 1 dp brand border draws it as an outline instead of a raised surface. The 4 dp
    // horizontal padding keeps it apart from its neighbours.
    Card(
        modifier = Modifier
            .testTag(SEE_ALL_JOB_OFFERS_CARD)
            .width(160.dp)
            .fillMaxHeight()
            .padding(horizontal = 4.dp),
        border = BorderStroke(1.dp, tokens.global.backgroundBrandTertiary),
        elevation = 0.dp,
        onClick = onClick,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.see_all),
                style = p4,
                color = tokens.text.textGlobalPrimary,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Shared layout of the empty and error cards: full width, 24 dp horizontal and 8 dp vertical
 * padding, with the content stacked and centered. The caller's modifier comes first in the chain,
 * so its test tag applies to the whole padded column.
 */
@Composable
private fun InfoColumn(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
    }
}
