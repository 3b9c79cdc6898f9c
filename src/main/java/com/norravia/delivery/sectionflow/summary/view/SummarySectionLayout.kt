/*
 * Builds a summary section: a full-width column on the primary background with 16dp padding, an
 * optional header row, and the caller's content below it. The header is drawn only when a title is
 * given. Its edit icon is drawn only when an edit callback is also given, and the icon's test tag
 * comes from the title through the extension at the end. The two previews render sample rows in
 * light and dark mode.
 */
package com.norravia.delivery.sectionflow.summary.view

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.sectionflow.brandPrimaryColor
import com.norravia.design.components.OlxDivider
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4

/**
 * Emits a 16dp spacer and then a 20dp icon button as siblings, so inside the header Row the spacer
 * keeps a fixed gap between the title and the icon; the icon has no content description.
 */
@Composable
private fun EditButton(onEditClick: () -> Unit, modifier: Modifier = Modifier) {
    Spacer(modifier = Modifier.width(16.dp))
    IconButton(
        onClick = onEditClick,
        modifier = modifier.size(20.dp),
    ) {
        Icon(
            imageVector = Icons.Filled.Edit,
            tint = tokens.global.iconBackgroundInversePrimary,
            contentDescription = null,
        )
    }
}

/**
 * Puts the title and the optional edit button in one row; weight(1f) gives the text all the width
 * the button leaves, so a long title wraps instead of pushing the icon off the row.
 */
@Composable
private fun Header(title: String, onEditClick: (() -> Unit)? = null) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            style = h4.bold().brandPrimaryColor(),
            text = title
        )

        // A null callback leaves the section read-only, with no button drawn.
        if (onEditClick != null) {
            // The tag comes from the title, so "Payment method" gives "Payment method
            // EDIT_BUTTON_TEST_TAG"; sections can be told apart in tests only while their titles
            // differ.
            EditButton(onEditClick, modifier = Modifier.testTag(title.sectionEditButtonTestTag))
        }
    }
}

/**
 * Public section container: when title is null, onEditClick is ignored, because the header that
 * holds the button and the 18dp gap after it are both skipped.
 */
@Composable
fun SummarySectionLayout(
    title: String? = null,
    onEditClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (title != null) {
            Header(title, onEditClick)
            Spacer(modifier = Modifier.height(18.dp))
        }
        content()
    }
}

@Preview(name = "Light Mode", showBackground = true)
@Preview(
    name = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun PreviewPaymentMethodChunk() =  OlxTheme(
    content = {
        SummarySectionLayout(
            title = "Payment method",
            onEditClick = { },
            content = {
               TwoTextColumnsLayout(
                    "Payment method",
                    null,
                    "Credit Card",
                    null,
                    Modifier.baseSummaryLine(),
                )

            }
        )
    }
)

@Preview(name = "Light Mode", showBackground = true)
@Preview(
    name = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun PreviewRecipientDetailsChunk() {
    val items = listOf(
        "First name" to "John",
        "Last name" to "Doe",
        "Email" to "john.doe@gmail.com",
        "Phone number" to "+48 500 123 456",
        "Street" to "Buyer Avenue",
        "House number" to "56",
        "Apartment number" to "12",
        "Postal code" to "80-212",
        "City" to "Gdańsk",
    )
    OlxTheme {
        SummarySectionLayout(
            title = "Recipient details",
            onEditClick = { },
            content = {
                items.forEachIndexed { index, (label, value) ->
                    TwoTextColumnsLayout(
                        leftLabel = label,
                        rightLabel = value,
                        modifier = Modifier.baseSummaryLine(),
                    )
                    // Draws dividers only between rows: with nine items, indexes 0 to 7 each get
                    // one, giving eight dividers and none under the last row.
                    if (index < items.lastIndex) OlxDivider()
                }
            }
        )
    }
}

/**
 * Derives the edit-button test tag by appending a space and a fixed suffix to the section title.
 */
val String.sectionEditButtonTestTag: String
    get() = "$this EDIT_BUTTON_TEST_TAG"
