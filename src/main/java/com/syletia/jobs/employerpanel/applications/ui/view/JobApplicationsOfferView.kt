/*
 * Renders one job offer as a clickable column: an optional inactive notice, a one-line title and a
 * one-line location. Tapping anywhere in the column passes the offer's globalId() to onClick. The
 * INACTIVE status decides whether the notice is shown and whether the title uses the secondary
 * text colour. The previews show an active and an inactive sample in light and dark themes.
 */
package com.syletia.jobs.employerpanel.applications.ui.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p1
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferStatus

/**
 * Test tag applied to the whole row, so UI tests can find and click it.
 */
const val OFFER_VIEW = "OfferView"

@Composable
fun JobApplicationsOfferView(item: JobOffer, onClick: (String) -> Unit) {
    // Only INACTIVE counts as inactive; every other status renders as an active offer.
    val isInactive = item.status == JobOfferStatus.INACTIVE
    val titleMainColor = if (isInactive) {
        tokens.text.textGlobalSecondary
    } else {
        tokens.text.textGlobalPrimary
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
            .clickable { onClick(item.globalId()) }
            .testTag(OFFER_VIEW),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The notice appears only for inactive offers, above the title.
        if (isInactive) {
            Text(
                text = stringResource(id = R.string.ep_application_offer_inactive),
                modifier = Modifier.padding(vertical = 2.dp),
                style = p4.copy(color = tokens.text.textGlobalSecondary)
            )
        }
        // Long titles are cut to one line with an ellipsis.
        Text(
            text = item.title,
            modifier = Modifier.padding(vertical = 2.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = link(p1.copy(color = titleMainColor))
        )
        // Joins city and district, dropping whichever is null or empty: city "Lyon" with no
        // district gives "Lyon", both present gives "Lyon, Centre", and both missing gives "".
        val cityAndDistrict = if (item.locationDistrict.isNullOrEmpty()) {
            item.locationCity.orEmpty()
        } else if (item.locationCity.isNullOrEmpty()) {
            item.locationDistrict.orEmpty()
        } else {
            "${item.locationCity}, ${item.locationDistrict}"
        }
        // Rendered even when the location text is empty, so the row still reserves its vertical
        // padding.
        Text(
            text = cityAndDistrict,
            modifier = Modifier.padding(vertical = 2.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = p4.copy(color = tokens.text.textGlobalSecondary)
        )
    }
}

/**
 * Preview of an active offer.
 */
@PreviewLightDark
@Composable
private fun JobApplicationsOfferPreview() {
    OlxTheme {
        JobApplicationsOfferView(
            item = JobOfferMother.jobOffer,
            onClick = {}
        )
    }
}

/**
 * Preview of an inactive offer, which shows the notice and the dimmed title.
 */
@PreviewLightDark
@Composable
private fun JobApplicationsOfferInactivePreview() {
    OlxTheme {
        JobApplicationsOfferView(
            item = JobOfferMother.jobOfferInactive,
            onClick = {}
        )
    }
}
