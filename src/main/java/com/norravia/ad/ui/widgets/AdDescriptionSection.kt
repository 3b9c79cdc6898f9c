/*
 * Shows an ad's description block: an uppercase heading, the description body converted from HTML,
 * and a "show more/less" toggle that appears only when needed. While collapsed, the body is cut to
 * five lines. After each layout, the text reports whether it overflows, and that result decides
 * whether the toggle is composed. Tapping the body copies it to the clipboard and tells the
 * caller. Tapping the toggle flips the collapsed state and fires the matching tracking callback.
 * Two previews render it with a long and a short description.
 */
package com.norravia.ad.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.components.noRippleClickable
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.label1
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import com.norravia.ui.extensions.htmlToAnnotatedString

@Composable
fun AdDescription(
    modifier: Modifier,
    adDescription: String,
    trackTextHidden: () -> Unit,
    trackExpanded: () -> Unit,
    onCopyDescription: () -> Unit,
) {
    // These three flags use rememberSaveable, so they survive configuration changes. The converted
    // text below uses plain remember.
    val isCollapsed = rememberSaveable { mutableStateOf(true) }
    // When true, the body is drawn in the disabled text colour instead of the brand primary
    // colour.
    val isDescriptionHighlighted = rememberSaveable { mutableStateOf(false) }
    // Starts false, so the toggle stays hidden until the body's first layout reports overflow.
    val showReadMore = rememberSaveable { mutableStateOf(false) }
    val descriptionText = remember { mutableStateOf(adDescription.htmlToAnnotatedString()) }
    val clipboardManager = LocalClipboardManager.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.description).uppercase(),
            modifier = Modifier.padding(vertical = 8.dp),
            style = label1.copy(color = tokens.text.textBrandPrimary),
        )

        // Reassigned on every recomposition, so a new adDescription replaces the text that
        // remember kept from the first composition.
        descriptionText.value = adDescription.htmlToAnnotatedString()
        // The callback shows the toggle when the text is clipped or runs past five lines. An
        // eight-line description, while collapsed, is clipped to five, so hasVisualOverflow is
        // true. Once expanded, lineCount 8 > 5 keeps the toggle visible so the text can collapse
        // again. A three-line description gives false in both cases, and no toggle appears.
        Text(
            text = descriptionText.value,
            modifier = Modifier
                .padding(top = 8.dp)
                .clickable {
                    // The annotated string, with its HTML-derived styling, is put on the clipboard
                    // before the caller is notified.
                    clipboardManager.setText(descriptionText.value)
                    onCopyDescription.invoke()
                },
            style = p3.copy(
                color = if (isDescriptionHighlighted.value) {
                    tokens.text.textGlobalDisabled
                } else {
                    tokens.text.textBrandPrimary
                },
            ),
            maxLines = if (isCollapsed.value) 5 else Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = remember(showReadMore) {
                { textLayoutResult: TextLayoutResult ->
                    showReadMore.value = textLayoutResult.hasVisualOverflow || textLayoutResult.lineCount > 5
                }
            }
        )

        if (showReadMore.value) {
            // Runs as an effect keyed on the collapsed state, so it fires once each time the text
            // becomes collapsed while the toggle is shown, not on every recomposition.
            LaunchedEffect(isCollapsed.value) {
                // The effect launches when the toggle first appears, and isCollapsed is true then,
                // so trackTextHidden also fires on first display.
                if (isCollapsed.value) trackTextHidden.invoke()
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable(
                        onClick = remember(isCollapsed, trackExpanded) {
                            {
                                // The check runs before the flip below, so trackExpanded fires
                                // only on the collapsed-to-expanded change, never when collapsing.
                                if (isCollapsed.value) {
                                    trackExpanded.invoke()
                                }
                                // Flipping the state recomposes the body with the other maxLines
                                // and re-runs the effect above.
                                isCollapsed.value = !isCollapsed.value
                            }
                        }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // While collapsed, the label reads "show more" next to a down arrow. While
                // expanded, it reads "show less" next to an up arrow.
                Text(
                    text = if (isCollapsed.value) {
                        stringResource(R.string.ad_page_show_more)
                    } else {
                        stringResource(R.string.show_less)
                    },
                    modifier = Modifier.padding(top = 8.dp),
                    style = p3.bold(),
                )

                Icon(
                    painter = painterResource(id = if (isCollapsed.value) R.drawable.olx_ic_arrow_down else R.drawable.olx_ic_arrow_up),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp, top = 12.dp),
                    tint = tokens.icon.iconBrandPrimary,
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewAdDescription() {
    OlxTheme {
        // Renders a description several sentences long with no-op callbacks.
        AdDescription(
            modifier = Modifier,
            adDescription = "Lorem Ipsum is simply dummy text of " +
                "the printing and typesetting industry. Lorem Ipsum" +
                " has been the industry's standard dummy text ever since " +
                "the 1500s, when an unknown printer took a galley of type and" +
                " scrambled it to make a type specimen book.",
            trackTextHidden = {},
            trackExpanded = {},
            onCopyDescription = {},
        )
    }
}

@Preview
@Composable
private fun PreviewAdDescriptionWithConditions() {
    OlxTheme {
        // Renders a short one-phrase description, which fits within five lines, so the toggle
        // stays hidden.
        AdDescription(
            modifier = Modifier,
            adDescription = "Used Very Good Condition",
            trackTextHidden = {},
            trackExpanded = {},
            onCopyDescription = {},
        )
    }
}
