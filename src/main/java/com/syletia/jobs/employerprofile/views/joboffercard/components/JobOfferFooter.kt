/*
 * Draws the bottom strip of a job offer card: a divider, then one row with at most one status tag,
 * an optional UA flag tag, the refresh-time text and an optional favourites button at the far end.
 * JobOfferFooter builds the layout and hands the time text to JobOfferDateText. All state comes
 * from parameters, and clicks go back to the caller through onFavoriteClick.
 */
package com.syletia.jobs.employerprofile.views.joboffercard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.norravia.design.components.tag.OlxTagHighlight
import com.norravia.design.components.tag.OlxTagPrimary
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p5
import com.norravia.listing.ui.jobs.components.JobAdUaFlagTag
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.employerprofile.views.FavouritesButton

/**
 * Composes job offer footer - text for created time ago, favorite button, etc.
 *
 * @param isPromoted if true then promotion badge is displayed
 * @param isUAFlag if true then the UA flag tag is displayed
 * @param isMatched if true (and not promoted) then the matched tag is displayed
 * @param lastRefreshedTime last refreshed time text
 * @param isFavorite job favorite status, the favorite button is hidden when null
 * @param onFavoriteClick call on favorite click
 */
@Composable
internal fun JobOfferFooter(
    isPromoted: Boolean,
    isUAFlag: Boolean,
    isMatched: Boolean,
    lastRefreshedTime: String,
    isFavorite: Boolean?,
    onFavoriteClick: () -> Unit
) {
    // The column stacks the divider above the tag row, and both span the full card width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // The padding is applied after fillMaxWidth, so it adds 12dp of space above the divider
        // line.
        Divider(modifier = Modifier.fillMaxWidth().padding(top = 12.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Promoted and matched tags never appear together. If both flags are true, only the
            // promoted tag shows, because the matched tag sits in the else branch.
            if (isPromoted) {
                OlxTagHighlight(
                    modifier = Modifier.defaultMinSize(minHeight = 24.dp).padding(end = 8.dp),
                    text = stringResource(R.string.promoted),

                    )
            } else if(isMatched){
                // The third argument is passed by position and supplies the check icon shown
                // inside the tag.
                OlxTagPrimary(
                    text = stringResource(R.string.cp_matched_tag),
                    modifier = Modifier.defaultMinSize(minHeight = 24.dp).padding(end = 8.dp),
                    {
                        // The icon is decorative, because the tag text already carries the
                        // meaning.
                        Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                    }
                )
            }
            // This check is separate from the promoted/matched choice, so a row can hold two tags.
            if (isUAFlag) {
                JobAdUaFlagTag(modifier = Modifier)
            }
            // The time text is always composed, even when the string is empty.
            JobOfferDateText(lastRefreshedTime)
            // The weight takes up all the width left in the row, which pushes the favourites
            // button to the trailing edge.
            Spacer(
                modifier = Modifier.weight(1f)
            )
            // A null value hides the button. A non-null value sets its favourite state.
            isFavorite?.let {
                FavouritesButton(
                    modifier = Modifier.padding(
                        horizontal = 8.dp
                    ).size(16.dp),
                    isFavorite = it,
                    onClick = onFavoriteClick
                )
            }
        }
    }
}

/**
 * The text is limited to one line with an ellipsis, so long text is cut short instead of making
 * the footer taller.
 */
@Composable
private fun JobOfferDateText(lastRefreshedTime: String) {
    Text(
        modifier = Modifier.padding(start = 8.dp),
        text = lastRefreshedTime,
        style = p5.copy(color = tokens.text.textGlobalSecondary),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * This sample has both the promoted and UA flags on, so the promoted tag, the flag tag, the time
 * text and a favourited button all appear.
 */
@PreviewLightDark
@Composable
private fun JobOfferFooterPreview() {
    OlxTheme {
        JobOfferFooter(
            isPromoted = true,
            isUAFlag = true,
            isMatched = false,
            lastRefreshedTime = "2 days ago",
            isFavorite = true,
            onFavoriteClick = {}

        )
    }
}
