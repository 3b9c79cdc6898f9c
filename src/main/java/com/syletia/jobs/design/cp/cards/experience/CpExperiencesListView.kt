/*
 * Renders a vertical list of work-experience entries, each with an edit icon that hands the chosen
 * entry back to the caller. CpExperiencesListView walks the list and delegates each entry to
 * ExperienceItemView, drawing dividers only between entries. The edit callback is passed through
 * unchanged from the list to every item, so the caller owns both the list and what editing means.
 * No state is held here. A preview shows the list inside the theme with a fixed sample list and a
 * no-op callback.
 */
package com.syletia.jobs.design.cp.cards.experience

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxDivider
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.ad.model.ExperienceDetails
import com.syletia.jobs.design.R

@PreviewLightDark
@Composable
fun CpExperiencesListPreview() {
    OlxTheme {
        CpExperiencesListView(
            editingExperienceAction = {},
            addedExperiencesList = hardCodedPreviewList
        )
    }
}

@Composable
fun CpExperiencesListView(addedExperiencesList: List<ExperienceDetails>, editingExperienceAction: (ExperienceDetails) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
    ) {
        // With three entries, lastIndex is 2, so dividers follow indices 0 and 1 only. An empty
        // list draws no items, leaving just the column's 4dp vertical padding.
        addedExperiencesList.forEachIndexed { index, experienceDetails ->
            ExperienceItemView(experienceDetails, editingExperienceAction)
            // Divider between items, not after the last one
            if (index != addedExperiencesList.lastIndex) {
                OlxDivider(thickness = 1.dp)
            }
        }
    }
}


@Composable
fun ExperienceItemView(item: ExperienceDetails, editingExperienceAction: (ExperienceDetails) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            Column {
                Text(
                    text = item.jobTitle,
                    style = p4
                )
                // The employer line is skipped only when the value is null. An empty string still
                // adds an empty Text with its 2dp top padding.
                item.employerName?.let { employerName ->
                    Text(
                        text = employerName,
                        style = p4.copy(color = tokens.text.textGlobalDisabled),
                        modifier = Modifier.padding(top = 2.dp)
                    )
                }
            }
            // The Box fills whatever width the title column leaves. Aligning the icon to CenterEnd
            // then pins it to the row's trailing edge, however long the title is.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment=Alignment.TopStart) {
                // Size comes before the 7dp start padding, so the padding is taken from inside the
                // 24dp box. Clickable comes after it, so the tap area is the inner region only.
                Image(painter = painterResource(id = R.drawable.ic_edit_button),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(start = 7.dp)
                        .align(alignment = Alignment.CenterEnd)
                        .clickable {
                            // The whole item is passed, so the caller can tell which entry was
                            // tapped.
                            editingExperienceAction(item)
                        }


                    )
            }
        }
        // Date range and duration always render as given, in the muted text colour.
        Text(
            text = item.dateRange,
            style = p4.copy(color = tokens.text.textGlobalDisabled),
            modifier = Modifier.padding(top = 8.dp)
        )
        Text(
            text = item.duration,
            style = p4.copy(color = tokens.text.textGlobalDisabled),
            modifier = Modifier.padding(top = 8.dp)
        )
        // The description is left out entirely when null.
        item.description?.let { description ->
            Text(
                text = description,
                style = p4,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}
