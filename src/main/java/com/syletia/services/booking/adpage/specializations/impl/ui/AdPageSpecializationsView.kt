/*
 * Draws the booking ad page's specializations section: a padded column with an uppercase title,
 * then a list that starts collapsed or expanded and can be toggled. AdPageSpecializationsView
 * builds the header and hands the list and the initial flag to the private list view, which emits
 * its children straight into that column. The list view owns the only mutable state, the expanded
 * flag, which picks how many items show and what the toggle row says. The previews render the
 * section with two items, nine items collapsed, nine expanded and an empty list.
 */
package com.syletia.services.booking.adpage.specializations.impl.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.navigation.chevronDown
import com.norravia.design.components.icons.navigation.chevronUp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.ln1
import com.norravia.design.core.compose.typography.p3
import com.norravia.services.specializations.impl.domain.model.Specialization
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import java.util.Locale

/**
 * Limit for the collapsed list and the size threshold for offering a toggle: with nine items, five
 * show and the toggle appears, while exactly five items show in full with no toggle.
 */
private const val SPECIALIZATIONS_TO_SHOW = 5

@Composable
private fun AdPageSpecializationsListView(
    specializations: List<Specialization>,
    showMore: Boolean,
) {
    // Without a key, remember keeps the first showMore value across recompositions, so a later
    // change to the parameter does not reset a state the user toggled.
    var expanded by remember { mutableStateOf(showMore) }
    // take returns the whole list when it has five or fewer items, so short lists look the same in
    // both states.
    val specializationsToShow =
        if (expanded) specializations else specializations.take(SPECIALIZATIONS_TO_SHOW)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each item is drawn by AdPageSpecializationItem in list order.
        specializationsToShow.forEach { specialization ->
            AdPageSpecializationItem(specialization = specialization)
        }
    }

    // Uses the full list size rather than the visible count, so the toggle stays visible after
    // expanding and the list can collapse again.
    if (specializations.size > SPECIALIZATIONS_TO_SHOW) {
        // The whole row is clickable, and each click flips expanded, which recomposes the list
        // with either five or all items.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .height(16.dp)
                .clickable { expanded = !expanded }
        ) {
            // The label names the action a click performs: show less while expanded, show more
            // while collapsed.
            val textString =
                if (expanded) {
                    stringResource(id = R.string.show_less)
                } else {
                    stringResource(id = R.string.show_more)
                }

            Text(
                text = textString,
                textAlign = TextAlign.Center,
                style = p3.bold().copy(
                    color = tokens.text.textGlobalPrimary
                )
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The chevron points up when expanded and down when collapsed, matching the label; the
            // description is null because the label beside it already gives the action.
            Icon(
                imageVector =
                    if (expanded) OlxIcons.Navigation.chevronUp else OlxIcons.Navigation.chevronDown,
                contentDescription = null
            )
        }
        // Spacing is added only when the toggle row exists, so short lists go straight to the
        // divider.
        Spacer(modifier = Modifier.height(16.dp))
    }

    // Always drawn, so an empty list still ends with a divider under the title.
    Divider()
}

@Composable
fun AdPageSpecializationsView(specializations: List<Specialization>, showMore: Boolean) {
    // The list view has no container of its own, so its items, toggle row and divider all stack in
    // this column.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxHeight()
    ) {
        // Upper-casing uses the device's default locale, so the case mapping follows the user's
        // language settings.
        Text(
            text = stringResource(id = R.string.services_booking_specializations)
                .uppercase(Locale.getDefault()),
            style = ln1.bold().copy(
                color = tokens.text.textGlobalPrimary
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Passes showMore only as the starting state; toggling afterwards stays inside the list
        // view.
        AdPageSpecializationsListView(specializations, showMore)
    }
}

@PreviewLightDark
@Composable
fun PostingSpecializationsViewPreview() {
    OlxTheme {
        AdPageSpecializationsView(
            specializations = listOf(Specialization("1", "Abc def"), Specialization("2", "Ghj klm")),
            showMore = false
        )
    }
}

@PreviewLightDark
@Composable
fun PostingSpecializationsViewShowMorePreview() {
    // Nine items with showMore false yields five rows plus a show more toggle.
    OlxTheme {
        AdPageSpecializationsView(
            specializations = listOf(
                Specialization("1", "Abc def 1"),
                Specialization("2", "Abc def 2"),
                Specialization("3", "Abc def 3"),
                Specialization("4", "Abc def 4"),
                Specialization("5", "Abc def 5"),
                Specialization("6", "Abc def 6"),
                Specialization("7", "Abc def 7"),
                Specialization("8", "Abc def 8"),
                Specialization("9", "Abc def 9")
            ),
            showMore = false
        )
    }
}

@PreviewLightDark
@Composable
fun PostingSpecializationsViewNoTitlePreview() {
    OlxTheme {
        // With no items, only the title, its spacer and the divider render.
        AdPageSpecializationsView(
            specializations = emptyList(),
            showMore = false
        )
    }
}

@PreviewLightDark
@Composable
fun PostingSpecializationsViewShowLessPreview() {
    OlxTheme {
        // showMore true starts with all nine rows and a show less toggle.
        AdPageSpecializationsView(
            specializations = listOf(
                Specialization("1", "Abc def 1"),
                Specialization("2", "Abc def 2"),
                Specialization("3", "Abc def 3"),
                Specialization("4", "Abc def 4"),
                Specialization("5", "Abc def 5"),
                Specialization("6", "Abc def 6"),
                Specialization("7", "Abc def 7"),
                Specialization("8", "Abc def 8"),
                Specialization("9", "Abc def 9")
            ),
            showMore = true
        )
    }
}
