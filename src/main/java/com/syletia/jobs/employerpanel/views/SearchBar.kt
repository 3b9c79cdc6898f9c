/*
 * Renders a single-line search field whose text is fully owned by the caller. It displays input
 * exactly as passed, and every edit goes out through onInputChange, including the clear-icon tap,
 * so the text only changes when the caller feeds the new value back. Focus gains and losses are
 * reported through onClickAction, and pressing Done on the keyboard clears focus, which in turn
 * reports false. Two previews show the empty and filled states.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

/**
 * Test tag applied to the field so UI tests can locate it.
 */
const val SEARCH_BAR_VIEW = "SearchBarView"

@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    input: String = "",
    enabled: Boolean = true,
    hint: String,
    onInputChange: (String) -> Unit = {},
    onClickAction: (Boolean) -> Unit = {},
) {
    // Read during composition because the Done handler below is a plain lambda that cannot read
    // composition locals itself.
    val localFocusManager = LocalFocusManager.current

    OlxTextField(
        input,
        onInputChange,
        modifier
            .fillMaxWidth()
            .onFocusChanged {
                // Passes the focus flag, so callers get true on focus and false when it is lost,
                // for example after Done.
                onClickAction.invoke(it.hasFocus)
            }
            .testTag(SEARCH_BAR_VIEW),
        enabled = enabled,
        leadingIcon = {
            Icon(
                painterResource(R.drawable.olx_ic_search),
                null,
                tint = tokens.icon.iconGlobalPrimary,
            )
        },
        placeholder = {
            Text(
                text = hint,
                style = p2.copy(color = tokens.text.textGlobalSecondary),
            )
        },
        // Clear button is shown only while there is input
        trailingIcon = if (input.isNotEmpty()) {
            {
                // Remembered so the same source survives recompositions while the clear icon stays
                // shown.
                val interactionSource = remember { MutableInteractionSource() }
                // Tapping reports an empty string; once the caller passes it back, input is empty
                // and this icon is removed.
                Icon(
                    painterResource(R.drawable.olx_ic_close_thick),
                    null,
                    tint = tokens.icon.iconGlobalPrimary,
                    modifier = Modifier
                        .clickable(
                            indication = ripple(
                                bounded = false,
                                radius = 20.dp
                            ),
                            interactionSource = interactionSource,
                            onClick = { onInputChange("") }
                        )
                )
            }
        } else null,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            localFocusManager.clearFocus()
        })
    )
}


@PreviewLightDark
@Composable
private fun SearchBarEmptyPreview() {
    OlxTheme {
        SearchBar(hint = "Search", input = "")
    }
}

@PreviewLightDark
@Composable
private fun SearchBarTextPreview() {
    OlxTheme {
        SearchBar(hint = "Search", input = "Software engineer")
    }
}
