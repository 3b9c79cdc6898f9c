/*
 * Shows an employer's extra details as a card: three titled tiles for industry, company size and
 * headquarters city, then an optional website section and an optional row of social icons. The
 * public composable builds the tile map from the presentation model and hands each section to a
 * private composable. Clicks are passed back through the actions object, with the website URL or
 * the tapped social site as the argument. Test tags mark the card and each social icon by its
 * position, so UI tests can find them.
 */
package com.syletia.jobs.employerprofile.publicprofile.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxDivider
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.shapes
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R
import com.syletia.jobs.employerprofile.publicprofile.domain.model.CompanyHeadquarters
import com.syletia.jobs.employerprofile.publicprofile.domain.model.EmployerSocialSite
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileActions
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfilePresentationModel

/**
 * Test tag placed on the outer card, so UI tests can find the whole block.
 */
const val EMPLOYER_ADDITIONAL_INFO_CARD = "employer_additional_info_card"
/**
 * Prefix for each social icon's tag; the list index is appended directly, so the first icon is
 * tagged with this text followed by 0 and the second with 1.
 */
const val EMPLOYER_ADDITIONAL_INFO_SOCIALS_BUTTON = "employer_additional_info_socials_button"

@Composable
fun EmployerAdditionalInfoCard(
    employerProfile: EmployerProfilePresentationModel,
    actions: EmployerProfileActions
) {
    // These resolved labels serve as keys of the tile map, so if two of them resolve to the same
    // text, mapOf keeps only the later entry and one tile disappears.
    val industry = stringResource(id = R.string.e_profile_jobs_industry)
    val companySize = stringResource(id = R.string.e_profile_jobs_company_size)
    val location = stringResource(id = R.string.location)
    val headquarter: CompanyHeadquarters?  = employerProfile.headquarters
    // mapOf keeps insertion order, so tiles always render as industry, company size, location. A
    // null field becomes an empty string rather than dropping the tile, so its title still shows
    // above a blank value.
    val additionalInfoTiles = mapOf(
        industry to (employerProfile.industry ?: ""),
        companySize to (employerProfile.companySize ?: ""),
        location to (headquarter?.city ?: ""),
    )
    Card(
        modifier = Modifier
            .testTag(EMPLOYER_ADDITIONAL_INFO_CARD)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Column(
            modifier = Modifier
                .background(color = tokens.global.backgroundGlobalPrimary)
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.e_profile_jobs_additional_info).uppercase(),
                color = tokens.global.backgroundBrandPrimaryLight,
                style = label2
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Each pair is destructured into the tile's bold title and plain value.
            additionalInfoTiles.forEach { (title, value) ->
                EmployerAdditionalInfo(title, value)
            }
            // The website section appears only when the URL is non-null; an empty string still
            // renders the section with a blank link text.
            employerProfile.companyWebsiteUrl?.let {
                // The URL is passed to the actions object so the click reports which site was
                // tapped.
                EmployerWebsite(it) {
                    actions.onCompanyWebsiteClick( it)
                }
            }
            // A non-null but empty list still draws the divider and heading, with no icons under
            // them.
            employerProfile.socials?.let {
                EmployerSocialSites(it) {
                    actions.onSocialMediaClick( it)
                }
            }
        }
    }
}

@Composable
private fun EmployerAdditionalInfo(title: String, value: String) {
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        shape = shapes.small,
        color = tokens.global.backgroundGlobalSecondary
    ) {
        Column(
            modifier = Modifier
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = title, style = p3.copy(fontWeight = FontWeight.Bold))
            Text(text = value, style = p3)
        }
    }
    // The spacer sits outside the surface, so every tile, including the last, is followed by 12dp
    // of space.
    Spacer(modifier = Modifier.height(12.dp))
}

@Composable
private fun EmployerWebsite(url: String, onClick: () -> Unit) {
    // The clickable modifier covers the whole column, so tapping the divider or the heading also
    // fires the website click.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        OlxDivider()
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(id = R.string.e_profile_jobs_company_website),
            style = p4.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.padding(start = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_globe),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(8.dp))
            // A long URL is kept to one unwrapped line and cut with an ellipsis, so the row never
            // grows taller.
            Text(
                text = url,
                style = p4.copy(fontWeight = FontWeight.Bold),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}

@Composable
private fun EmployerSocialSites(socialMedia: List<EmployerSocialSite>, onClick: (EmployerSocialSite) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The extra top gap sets the social section apart from the website block or the last tile
        // above it.
        Spacer(modifier = Modifier.height(16.dp))
        OlxDivider()
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(id = R.string.e_profile_jobs_social_media),
            style = p4.copy(fontWeight = FontWeight.Bold)
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The index is used only to build each icon's test tag; the click handler receives the
            // site object itself.
            socialMedia.forEachIndexed { index, socialSite ->
                Icon(
                    painter = painterResource(id = socialSite.drawable),
                    contentDescription = null,
                    modifier = Modifier
                        .testTag(EMPLOYER_ADDITIONAL_INFO_SOCIALS_BUTTON + index)
                        .clickable {  onClick(socialSite) }
                        .padding(12.dp)
                )
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun EmployerAdditionalInfoCardPreview() {
    OlxTheme {

    }
}
