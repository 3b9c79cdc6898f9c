/*
 * Renders the posting step where a user picks specializations: a title and subtitle, a list that
 * collapses to its first five entries behind a show more/show less toggle, and an information box
 * with description text. PostingSpecializationsView lays these out top to bottom and passes the
 * list, the caller's modifier and the initial expanded flag to SpecializationsListView. That
 * expanded flag is the only local state. onCheckedChange is forwarded unchanged to
 * SpecializationItem for every shown entry, and this file keeps no checked state of its own. Four
 * previews render the view with six or three sample items, expanded or collapsed.
 */
package com.norravia.services.posting.impl.specializations.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.navigation.chevronDown
import com.norravia.design.components.icons.navigation.chevronUp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.regular
import com.norravia.services.specializations.impl.domain.model.Price
import com.norravia.services.specializations.impl.domain.model.Specialization
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

/**
 * Number of entries shown while collapsed. It is also the threshold for the toggle, which appears
 * only when the list holds more than this many, so with exactly five items the whole list shows
 * and no toggle is drawn.
 */
private const val SPECIALIZATIONS_TO_SHOW = 5

/**
 * Stacks the header texts, the list and the description box in one column with 16 dp gaps.
 * showMore only sets whether the list starts expanded, as explained at the remember call below. An
 * empty list still draws the title, subtitle and description, with no rows and no toggle.
 */
@Composable
fun PostingSpecializationsView(
    modifier: Modifier = Modifier,
    specializations: List<Specialization>,
    showMore: Boolean,
    onCheckedChange: (id: String, isChecked: Boolean) -> Unit,
) {
    // fillMaxHeight makes the column take all the height its parent allows, and Arrangement.Top
    // packs the children from the top.
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title and subtitle take their colours from theme tokens (primary for the title,
        // secondary for the subtitle), so both follow the light and dark themes that the previews
        // exercise.
        Text(
            text = stringResource(id = R.string.services_booking_posting_specializations),
            style = h4.copy(
                color = tokens.text.textGlobalPrimary
            ),
        )
        Spacer(modifier = modifier.height(16.dp))
        Text(
            text = stringResource(R.string.services_booking_posting_specializations_subtitle),
            style = p3.regular().copy(
                color = tokens.text.textGlobalSecondary
            ),
        )
        Spacer(modifier = modifier.height(16.dp))
        // SpecializationsListView emits its item column, spacer and toggle row directly into this
        // column. They therefore stack vertically here, between the subtitle spacer and the
        // description spacer.
        SpecializationsListView(onCheckedChange, specializations, modifier, showMore)
        Spacer(modifier = modifier.height(16.dp))
        // The description box always follows the list, whatever the number of items or the
        // expanded state.
        SpecializationsDescriptionView(modifier)
    }
}

/**
 * Draws an information note: a rounded box on the neutral notification background, holding an icon
 * and the description string side by side and vertically centred.
 */
@Composable
private fun SpecializationsDescriptionView(
    modifier: Modifier
) {
    // The background is shaped with 4 dp rounded corners. The box adds no padding of its own, so
    // spacing comes only from the icon's start padding and the text's padding.
    Box(
        modifier = modifier.background(
            tokens.notifications.backgroundBrandNotificationNeutral,
            RoundedCornerShape(4.dp)
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The row fills the box width, so the note is as wide as its parent allows, and the text
        // wraps within the width left after the padded icon.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so accessibility services skip the icon and only the
            // text is read.
            Icon(
                imageVector = ImageVector.vectorResource(id = com.norravia.design.components.R.drawable.olx_ic_more_info),
                contentDescription = null,
                modifier = modifier
                    .padding(start = 16.dp)
                    .size(24.dp)
            )
            // The text has 16 dp padding on every side, so it is at least 32 dp tall. It, not the
            // 24 dp icon, therefore sets the height of the row and the box.
            Text(
                text = stringResource(R.string.services_booking_posting_specializations_description),
                modifier = modifier.padding(16.dp),
                style = p3.copy(
                    color = tokens.text.textGlobalPrimary
                )
            )
        }
    }
}

/**
 * Shows either the first SPECIALIZATIONS_TO_SHOW entries or all of them. When there are more
 * entries than that, it adds a clickable row that switches between the two.
 */
@Composable
private fun SpecializationsListView(
    onCheckedChange: (id: String, isChecked: Boolean) -> Unit,
    specializations: List<Specialization>,
    modifier: Modifier,
    showMore: Boolean
) {
    // remember has no key, so showMore is read only on first composition; later values from the
    // caller leave expanded unchanged, and only the toggle flips it. Because the value is held
    // with remember rather than rememberSaveable, it returns to showMore whenever this composable
    // leaves and re-enters the composition or the activity is recreated.
    var expanded by remember { mutableStateOf(showMore) }
    val list = if (expanded) {
        specializations
    } else {
        // take returns at most five elements, or the whole list when it is shorter. With three
        // items both branches give the same three rows; with six collapsed items, entries 1 to 5
        // show and entry 6 is hidden.
        specializations.take(SPECIALIZATIONS_TO_SHOW)
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every shown entry is composed at once in a plain Column, with no lazy loading, and each
        // SpecializationItem gets the same callback. No key is given, so rows are matched by
        // position across recompositions.
        list.forEach { specialization ->
            SpecializationItem(specialization, onCheckedChange)
        }
    }

    // The check uses the full list, not the shown one, so the toggle stays visible while expanded
    // and can collapse the list again. For example, six items get a toggle, while five or fewer
    // get none.
    if (specializations.size > SPECIALIZATIONS_TO_SHOW) {
        Spacer(modifier = modifier.height(16.dp))
        // The whole 16 dp-high row is the click target. Each click inverts expanded, which
        // recomposes and switches the shown list, the label and the chevron together.
        Row(
            modifier = modifier
                .height(16.dp)
                .clickable(
                    onClick = { expanded = !expanded },
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label shows the current state: show_less while expanded, show_more while
            // collapsed.
            Text(
                text = if (expanded) {
                    stringResource(R.string.show_less)
                } else {
                    stringResource(R.string.show_more)
                },
                textAlign = TextAlign.Center,
                style = p3.bold().copy(
                    color = tokens.text.textGlobalPrimary
                )
            )
            Spacer(modifier = modifier.width(8.dp))
            // The chevron points up while expanded and down while collapsed. Like the info icon it
            // has no content description, so the label alone describes the action to accessibility
            // services.
            Icon(
                imageVector = if (expanded) {
                    OlxIcons.Navigation.chevronUp
                } else {
                    OlxIcons.Navigation.chevronDown
                },
                contentDescription = null
            )
        }
    }
}

/**
 * Six items with showMore = true: all six rows show, and the toggle reads show less with an up
 * chevron.
 */
@PreviewLightDark
@Composable
fun PostingSpecializationsViewShowMorePreview() {
    // The theme wrapper lets the tokens and typography used above resolve, and the empty lambda
    // ignores check changes.
    OlxTheme {
        PostingSpecializationsView(
            specializations = listOf(
                Specialization(
                    key = "1",
                    name = "Specialization 1",
                    subcategoryId = "1",
                    bookingFee = Price(
                        value = 0.0,
                        currencyCode = "USD",
                        stringFormatted = "50"
                    )
                ),
                Specialization(
                    key = "2",
                    name = "Specialization 2",
                    subcategoryId = "2",
                    bookingFee = Price(
                        value = 0.0,
                        currencyCode = "USD",
                        stringFormatted = "50"
                    )
                ),
                Specialization(
                    key = "3",
                    name = "Specialization 3",
                    subcategoryId = "3",
                    bookingFee = Price(
                        value = 0.0,
                        currencyCode = "USD",
                        stringFormatted = "50"
                    )
                ),
                Specialization(
                    key = "4",
                    name = "Specialization 4",
                    subcategoryId = "4",
                    bookingFee = Price(
                        value = 0.0,
                        currencyCode = "USD",
                        stringFormatted = "50"
                    )
                ),
                Specialization(
                    key = "5",
                    name = "Specialization 5",
                    subcategoryId = "5",
                    bookingFee = Price(
                        value = 0.0,
                        currencyCode = "USD",
                        stringFormatted = "50"
                    )
                ),
                Specialization(
                    key = "6",
                    name = "Specialization 6",
                    subcategoryId = "6",
                    bookingFee = Price(
                        value = 0.0,
                        currencyCode = "USD",
                        stringFormatted = "50"
                    )
                ),
            ),
            onCheckedChange = { _, _ -> },
            showMore = true
        )
    }
}

/**
 * The same six items with showMore = false: rows 1 to 5 show, row 6 is hidden, and the toggle
 * reads show more with a down chevron.
 */
@PreviewLightDark
@Composable
fun PostingSpecializationsViewPreview() {
    OlxTheme {
        PostingSpecializationsView(
            specializations = listOf(
                Specialization(
                    key = "1",
                    name = "Specialization 1",
                    subcategoryId = "1",
                    bookingFee = Price(
                        value = 0.0,
                        currencyCode = "USD",
                        stringFormatted = "50"
                    )
                ),
                Specialization(
                    key = "2",
                    name = "Specialization 2",
                    subcategoryId = "2",
                    bookingFee = Price(
                        value = 0.0,
                        currencyCode = "USD",
                        stringFormatted = "50"
                    )
                ),
                Specialization(
                    key = "3",
                    name = "Specialization 3",
                    subcategoryId = "3",
                    bookingFee = Price(
                        value = 0.0,
                        currencyCode = "USD",
                        stringFormatted = "50"
                    )
                ),
                Specialization(
                    key = "4",
                    name = "Specialization 4",
                    subcategoryId = "4",
                    bookingFee = Price(
                        value = 0.0,
                        currencyCode = "USD",
                        stringFormatted = "50"
                    )
                ),
                Specialization(
                    key = "5",
                    name = "Specialization 5",
                    subcategoryId = "5",
                    bookingFee = Price(
                        value = 0.0,
                        currencyCode = "USD",
                        stringFormatted = "50"
                    )
                ),
                Specialization(
                    key = "6",
                    name = "Specialization 6",
                    subcategoryId = "6",
                    bookingFee = Price(
                        value = 0.0,
                        currencyCode = "USD",
                        stringFormatted = "50"
                    )
                ),
            ),
            onCheckedChange = { _, _ -> },
            showMore = false
        )
    }
}

/**
 * Three items, below the threshold: all three rows show and no toggle is drawn, so showMore makes
 * no visible difference here.
 */
@PreviewLightDark
@Composable
fun PostingSpecializationsViewShowLessPreview() {
    OlxTheme {
        PostingSpecializationsView(
            specializations = listOf(
                Specialization(
                    key = "1",
                    name = "Specialization 1",
                    subcategoryId = "1",
                    bookingFee = Price(
                        value = 0.0,
                        currencyCode = "USD",
                        stringFormatted = "50"
                    )
                ),
                Specialization(
                    key = "2",
                    name = "Specialization 2",
                    subcategoryId = "2",
                    bookingFee = Price(
                        value = 0.0,
                        currencyCode = "USD",
                        stringFormatted = "50"
                    )
                ),
                Specialization(
                    key = "3",
                    name = "Specialization 3",
                    subcategoryId = "3",
                    bookingFee = Price(
                        value = 0.0,
                        currencyCode = "USD",
                        stringFormatted = "50"
                    )
                ),
            ),
            onCheckedChange = { _, _ -> },
            showMore = false
        )
    }
}

/**
 * Passes the same three items and flags as the preceding preview, so the two render alike,
 * including the title, which PostingSpecializationsView always draws.
 */
@PreviewLightDark
@Composable
fun PostingSpecializationsViewNoTitlePreview() {
    OlxTheme {
        PostingSpecializationsView(
            specializations = listOf(
                Specialization(
                    key = "1",
                    name = "Specialization 1",
                    subcategoryId = "1",
                    bookingFee = Price(
                        value = 0.0,
                        currencyCode = "USD",
                        stringFormatted = "50"
                    )
                ),
                Specialization(
                    key = "2",
                    name = "Specialization 2",
                    subcategoryId = "2",
                    bookingFee = Price(
                        value = 0.0,
                        currencyCode = "USD",
                        stringFormatted = "50"
                    )
                ),
                Specialization(
                    key = "3",
                    name = "Specialization 3",
                    subcategoryId = "3",
                    bookingFee = Price(
                        value = 0.0,
                        currencyCode = "USD",
                        stringFormatted = "50"
                    )
                ),
            ),
            onCheckedChange = { _, _ -> },
            showMore = false
        )

    }
}
