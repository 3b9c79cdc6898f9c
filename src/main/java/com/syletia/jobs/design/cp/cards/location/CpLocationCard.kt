/*
 * Composables that draw a location preference block: a header with a title and an optional edit
 * icon, followed by either the chosen location text or an add-location button. CpLocationCard
 * wraps LocationSection in a padded Card when isCard is true, and otherwise draws it bare. Only
 * the bare path forwards temporaryLocation, so the range picker can only appear there. No state is
 * held here; what shows depends on null and blank checks of locationName and temporaryLocation.
 * User actions leave only through the lambdas: the chooser opens with true from the edit icon and
 * false from the add button, while cancel and save go to LocationRangeSelectionView.
 */
package com.syletia.jobs.design.cp.cards.location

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.design.R

/**
 * Entry point that picks the framed or bare layout from isCard; the three action lambdas are
 * passed through unchanged, with saveLocationDetailsAction last so callers can give it as a
 * trailing lambda.
 */
@Composable
fun CpLocationCard(
    locationName: String? = null,
    locationRange: Int? = null,
    temporaryLocation: String? = null,
    allLocationRanges: List<Int>,
    backgroundColor: Color = tokens.global.backgroundGlobalPrimary,
    isCard: Boolean = true,
    openLocationChooserAction: (isEdit: Boolean) -> Unit,
    cancelAction: () -> Unit,
    saveLocationDetailsAction: (Int) -> Unit,
) =
    if (isCard) {
        // The card branch passes locationName as given and leaves temporaryLocation at its null
        // default, so this path never shows the range picker.
        Card(
            modifier = Modifier
                .fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
            shape = RoundedCornerShape(4.dp),
            backgroundColor = backgroundColor,
            content = {
                LocationSection(
                    locationName,
                    locationRange,
                    allLocationRanges = allLocationRanges,
                    openLocationChooserAction = openLocationChooserAction,
                    cancelAction = cancelAction,
                    saveLocationDetailsAction = saveLocationDetailsAction,
                )
            },
        )
    } else {
        // A blank name such as "  " becomes null here before LocationSection sees it.
        LocationSection(
            locationName.takeIf { !it.isNullOrBlank() },
            locationRange,
            temporaryLocation,
            allLocationRanges,
            openLocationChooserAction,
            cancelAction,
            saveLocationDetailsAction,
        )
    }

@Composable
fun LocationSection(
    locationName: String?,
    locationRange: Int?,
    temporaryLocation: String? = null,
    allLocationRanges: List<Int>,
    openLocationChooserAction: (isEdit: Boolean) -> Unit,
    cancelAction: () -> Unit,
    saveLocationDetailsAction: (Int) -> Unit,
) =
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LocationHeaderTitle(locationName, openLocationChooserAction)
        // True only when both values are null or blank; for example, a null name with
        // temporaryLocation "Carpeneto" gives false, so the text row is drawn instead of the add
        // button.
        val isRangeEmpty = locationName.isNullOrBlank() && temporaryLocation.isNullOrBlank()
        if (!isRangeEmpty)
            LocationTextRow(
                modifier = Modifier.align(Alignment.Start),
                locationName,
                locationRange,
                temporaryLocation,
                allLocationRanges,
                cancelAction,
                saveLocationDetailsAction,
            ) else {
            OlxTertiaryButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp),
                textModifier = Modifier.padding(horizontal = 2.dp),
                text = stringResource(com.norravia.ui.R.string.cp_zero_recommendations_add_location),
            ) {
                // False marks a first-time add, as opposed to the edit icon in
                // LocationHeaderTitle, which passes true.
                openLocationChooserAction(false)
            }
        }
    }

@Composable
fun LocationHeaderTitle(
    locationName: String?,
    openLocationChooserAction: (isEdit: Boolean) -> Unit,
) =
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // The title string is uppercased at runtime, so the resource can stay in normal case.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = stringResource(id = com.norravia.ui.R.string.cp_preferences_location_title).uppercase(),
            style = label2,
        )

        // Only a saved locationName shows the edit icon; a temporaryLocation on its own does not.
        if (!locationName.isNullOrBlank()) {
            Image(
                modifier = Modifier
                    .size(24.dp)
                    .padding(start = 7.dp)
                    .align(Alignment.CenterEnd)
                    .clickable {
                        openLocationChooserAction(true)
                    },
                painter = painterResource(id = R.drawable.ic_edit_button),
                contentDescription = null,
            )
        }
    }

@Composable
fun LocationTextRow(
    modifier: Modifier,
    locationName: String?,
    locationRange: Int?,
    temporaryLocation: String? = null,
    allLocationRanges: List<Int>,
    cancelAction: () -> Unit,
    saveLocationDetailsAction: (Int) -> Unit,
) {
    // The caller's modifier comes first, so its Start alignment in the Column is kept and the top
    // padding is added after it.
    Row(
        modifier = modifier.padding(top = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val text = buildAnnotatedString {
            withStyle(style = p2.copy(color = tokens.text.textBrandPrimary).toSpanStyle()) {
                // A non-blank temporaryLocation takes priority over the saved name while a range
                // is being chosen.
                append(temporaryLocation?.takeIf { it.isNotBlank() } ?: locationName)
            }

            // This tests for null, not blank, so an empty temporaryLocation also hides the range
            // suffix. For example, the name "Brasov" with range 5 shows "Brasov" followed by the
            // formatted range in the disabled colour.
            if (temporaryLocation == null && locationRange != null) {
                withStyle(style = p2.copy(color = tokens.text.textGlobalDisabled).toSpanStyle()) {
                    append(
                        stringResource(
                            id = R.string.location_range_format,
                            locationRange,
                        ),
                    )
                }
            }
        }

        Text(text = text)
    }
    // The picker sits below the Row in the caller's Column, and only while a non-blank
    // temporaryLocation is pending.
    if (!temporaryLocation.isNullOrBlank()) {
        LocationRangeSelectionView(allLocationRanges, cancelAction, saveLocationDetailsAction)
    }
}

@PreviewLightDark
@Composable
fun JobAdLocationEmptyPreview() {
    // With no name and no temporaryLocation, this renders the add-location button state inside a
    // card.
    OlxTheme {
        CpLocationCard(openLocationChooserAction = {

        }, allLocationRanges = rangesPreview, cancelAction = { }) { }
    }
}

@PreviewLightDark
@Composable
fun JobAdLocationCardPreview() {
    OlxTheme {
        // A saved name with a range shows the edit icon and the name followed by the range suffix.
        CpLocationCard(
            locationName = "Brasov",
            locationRange = 5,
            openLocationChooserAction = {

            },
            allLocationRanges = rangesPreview,
            cancelAction = { },
        ) { }
    }
}

@PreviewLightDark
@Composable
fun JobAdLocationCardEmptyPreview() {
    OlxTheme {
        // Same arguments as JobAdLocationEmptyPreview.
        CpLocationCard(openLocationChooserAction = {

        }, allLocationRanges = rangesPreview, cancelAction = { }) { }
    }
}

@PreviewLightDark
@Composable
fun JobAdLocationPreview() {
    OlxTheme {
        CpLocationCard(
            "Carpeneto",
            30,
            openLocationChooserAction = {

            },
            allLocationRanges = rangesPreview,
            cancelAction = { },
        ) { }
    }
}

@PreviewLightDark
@Composable
fun JobAdLocationChoosingRangePreview() {
    OlxTheme {
        // The positional arguments fill locationName, locationRange, temporaryLocation and
        // allLocationRanges in that order, and isCard keeps its default.
        CpLocationCard(
            "Carpeneto",
            30,
            "Carpeneto",
            rangesPreview,
            openLocationChooserAction = {

            },
            cancelAction = {},
            saveLocationDetailsAction = {},
        )
    }
}
