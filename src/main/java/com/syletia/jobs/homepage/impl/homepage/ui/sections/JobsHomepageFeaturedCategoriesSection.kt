/*
 * Renders the featured-categories block of a jobs homepage as one Compose column: a title banner
 * with an icon and heading, the categories separated by dividers, and a secondary button for more
 * categories. JobsHomepageFeaturedCategoriesSection is the only public composable. It stacks
 * Title, CategoriesList and ShowMoreCategoriesButton in that order and passes the caller's click
 * callbacks straight down. The section holds no state of its own: it draws the FeaturedCategories
 * it receives and reports clicks back to the caller.
 */
package com.syletia.jobs.homepage.impl.homepage.ui.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxSecondaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h3
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R
import com.syletia.jobs.homepage.impl.homepage.domain.model.FeaturedCategories
import com.syletia.jobs.homepage.impl.homepage.domain.model.FeaturedCategory
import com.syletia.jobs.homepage.impl.homepage.ui.items.JobsHomepageFeaturedCategoryItem

@Composable
private fun CategoriesList(
    featuredCategories: FeaturedCategories,
    onCategoryClickAction: (FeaturedCategory) -> Unit,
) {
    Column(Modifier.background(tokens.global.backgroundGlobalPrimary)) {
        // Dividers go only between items. For three categories, indices 0 and 1 get a divider
        // after them but index 2, the lastIndex, does not, so there are two dividers in all. An
        // empty list draws nothing.
        featuredCategories.featuredCategoriesList.forEachIndexed { index, category ->
            JobsHomepageFeaturedCategoryItem(category, onCategoryClickAction)
            if (index != featuredCategories.featuredCategoriesList.lastIndex) {
                ItemsDivider()
            }
        }
    }
}

@Composable
private fun ItemsDivider() {
    // The 24dp horizontal inset keeps each divider short of the list's edges.
    Divider(
        modifier = Modifier.padding(horizontal = 24.dp),
        color = tokens.border.bordersGlobalTertiary,
    )
}

/**
 * Test tags attached with testTag below, so UI tests can find the section and its button.
 */
const val JOBS_HOMEPAGE_FEATURED_CATEGORIES_SECTION = "jobs_homepage_featured_categories_section"
const val JOBS_HOMEPAGE_BUTTON_SHOW_MORE_CATEGORIES = "jobs_homepage_button_show_more_categories"

@Composable
fun JobsHomepageFeaturedCategoriesSection(
    featuredCategories: FeaturedCategories,
    onCategoryClickAction: (FeaturedCategory) -> Unit,
    onShowMoreCategoriesButtonClickAction: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(tokens.global.backgroundGlobalSecondary)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
            .testTag(JOBS_HOMEPAGE_FEATURED_CATEGORIES_SECTION),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Title()
        CategoriesList(featuredCategories, onCategoryClickAction)
        ShowMoreCategoriesButton(onShowMoreCategoriesButtonClickAction)
    }
}

@PreviewLightDark
@Composable
private fun JobsHomepageFeaturedCategoriesSectionPreview() =
    OlxTheme {
        // The preview passes an empty category list and null, so it shows only the title and the
        // button.
        JobsHomepageFeaturedCategoriesSection(
            FeaturedCategories(emptyList(), null),
            {},
            {
            },
        )
    }

@Composable
private fun ShowMoreCategoriesButton(
    onShowMoreCategoriesButtonClickAction: () -> Unit,
) = OlxSecondaryButton(
    modifier = Modifier
        .padding(top = 16.dp)
        .testTag(JOBS_HOMEPAGE_BUTTON_SHOW_MORE_CATEGORIES),
    text = stringResource(R.string.jobs_jh_featured_jobs_button_more_categories),
    onClick = onShowMoreCategoriesButtonClickAction,
)

@Composable
private fun Title() {
    // spacedBy with CenterHorizontally keeps 16dp between icon and text and centres the pair
    // within the full-width row.
    Row(
        modifier = Modifier
            .background(tokens.confirmation.backgroundBrandConfirmationScreenSuccess)
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(com.syletia.jobs.design.R.drawable.ic_jobs_looking_glass),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .padding(start = 1.dp),
        )
        Text(
            text = stringResource(R.string.jobs_jh_featured_jobs_categories_title),
            style = bold(h3),
        )
    }
}
