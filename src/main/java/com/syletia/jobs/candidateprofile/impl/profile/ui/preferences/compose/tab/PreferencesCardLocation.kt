/*
 * Shows the candidate's preferred location in a card: if the location has a non-blank name, the
 * card shows that name, its range and an edit icon, and otherwise it shows an add-location button.
 * Both controls open the location chooser through openLocationChooserAction. The edit icon passes
 * true and the add button passes false. The same non-blank name check is made twice, once for the
 * header icon and once for the body, so the two always agree.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.compose.tab

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R as UiR
import com.syletia.jobs.candidateprofile.impl.R
import com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment

/**
 * The card's content depends only on these three arguments; the chooser callback is the only way
 * the card talks back to its caller.
 */
@Composable
internal fun PreferencesCardLocation(
    location: PreferencesPageFragment.Location?,
    locationRange: Int?,
    openLocationChooserAction: (singleSelect: Boolean) -> Unit,
) {
    // A null location gives a null name, and the later isNullOrBlank checks treat null, empty and
    // whitespace-only names alike as "no location".
    val locationName = location?.name

    Card(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 16.dp),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = LocalOlxColors.current.olxWhite,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Box stacks the title and the icon in one area; the icon's CenterEnd alignment
            // puts it at the right edge, across from the start-aligned title.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                Text(
                    text = stringResource(UiR.string.cp_preferences_location_title).uppercase(),
                    modifier = Modifier.padding(top = 4.dp),
                    style = label2.copy(color = LocalOlxColors.current.olxGrey4),
                )
                if (!locationName.isNullOrBlank()) {
                    // Keying remember on the callback keeps one lambda across recompositions and
                    // builds a new one only when a different callback arrives.
                    val onEditLocationChooser = remember(openLocationChooserAction) {
                        {
                            openLocationChooserAction(true)
                        }
                    }
                    // Because clickable comes after padding, the tappable area excludes the 7dp
                    // start padding, so it is about 17dp wide and 24dp tall.
                    Image(
                        painter = painterResource(
                            id = R.drawable.ic_edit_button,
                        ),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .size(24.dp)
                                .padding(start = 7.dp)
                                .align(Alignment.CenterEnd)
                                .clickable(
                                    onClick = onEditLocationChooser,
                                ),
                    )
                }
            }
            if (!locationName.isNullOrBlank()) {
                Row(
                    modifier = Modifier.align(Alignment.Start).padding(top = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        buildAnnotatedString {
                            // The name and the range text are joined directly with no separator,
                            // so any spacing or punctuation between them must come from the format
                            // string.
                            withStyle(
                                p2.copy(color = LocalOlxColors.current.olxCharcoal).toSpanStyle(),
                            ) {
                                append(locationName)
                            }
                            // A null range is formatted as 0, so a location without a range still
                            // shows a range part rather than omitting it.
                            val locationRangeFormatted = stringResource(
                                R.string.location_range_format,
                                locationRange ?: 0,
                            )
                            withStyle(
                                p2.copy(color = LocalOlxColors.current.olxGrey4).toSpanStyle(),
                            ) {
                                append(locationRangeFormatted)
                            }
                        },
                    )
                }
            } else {
                // This branch runs when the name is null or blank, even if a location object
                // exists, and replaces the name row with a full-width button.
                val addLocationText = stringResource(id = UiR.string.cp_zero_recommendations_add_location)
                // Unlike the edit icon, this button asks the chooser for a non-single selection by
                // passing false.
                OlxTertiaryButton(
                    modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                    textModifier = Modifier.padding(horizontal = 2.dp),
                    text = addLocationText,
                    onClick = remember(openLocationChooserAction) { { openLocationChooserAction(false) } },
                )
            }
        }
    }
}
