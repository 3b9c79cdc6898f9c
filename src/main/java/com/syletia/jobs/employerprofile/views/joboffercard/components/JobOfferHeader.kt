/*
 * Lays out the top of a job offer card as one full-width row: a text column with the offer's title
 * and its parameter rows, and an optional company logo on the right. The offer's details object is
 * unpacked into separate arguments for JobOfferParameters, so that composable only sees plain
 * strings and the two salary enums.
 */
package com.syletia.jobs.employerprofile.views.joboffercard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.listing.ui.jobs.components.JobAdLogoImage
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOffer

@Composable
internal fun JobOfferHeader(jobOffer: EmployerJobOffer, companyLogo: String?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f gives the column whatever width is left after the logo's fixed 64 dp, so a
        // long title wraps beside the logo instead of pushing it out; with no logo the column
        // spans the whole row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is capped at two lines, and the 8 dp bottom padding keeps it apart from
            // the parameter rows below.
            Text(
                text = jobOffer.title,
                modifier = Modifier.padding(bottom = 8.dp),
                color = tokens.text.textGlobalPrimary,
                maxLines = 2,
                style = p3,
            )
            with(jobOffer.employerJobOfferDetails) {
                JobOfferParameters(
                    workingHours = this.workingHoursText,
                    salaryText = this.salaryText,
                    contractType = this.contractTypeText,
                    locationName = this.locationText,
                    salaryIncomeType = this.salaryIncome,
                    salaryPeriod = this.salaryPeriod,
                )

            }
        }
        // The logo is only composed when a URL is present; a null companyLogo leaves only the text
        // column.
        companyLogo?.let {
            JobAdLogoImage(
                modifier = Modifier.size(64.dp),
                logoUrl = companyLogo
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun JobOfferHeaderPreview() {
    OlxTheme {
    }
}
