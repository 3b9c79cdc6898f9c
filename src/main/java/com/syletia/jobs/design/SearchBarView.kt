/*
 * Renders a single-line search field with a search icon, a placeholder hint and a clear button.
 * The field is stateless: the caller owns the text and gets every edit through
 * onSearchInputChange, including the empty string sent by the clear button. Focus changes go to
 * onTextFieldClickAction, and pressing Done clears focus, which reports false through that same
 * callback.
 */
package com.syletia.jobs.design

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R

/**
 * Test tag on the field, so UI tests can find it.
 */
const val SEARCH_BAR_VIEW = "SearchBarView"

@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    searchInput: String = "",
    enabled: Boolean = true,
    hint: String,
    onSearchInputChange: (String) -> Unit,
    onTextFieldClickAction: (Boolean) -> Unit
) {

    // Captured during composition because the onDone lambda runs later, outside composition, where
    // the local cannot be read.
    val focusManager = LocalFocusManager.current

    // onFocusChanged fires on every focus change, not only on taps, so the callback gets true on
    // gaining focus and false on losing it.
    OlxTextField(
        searchInput,
        onSearchInputChange,
        modifier.fillMaxWidth().onFocusChanged { onTextFieldClickAction(it.hasFocus) }.testTag(SEARCH_BAR_VIEW),
        enabled,
        leadingIcon = {
            Icon(
                modifier = Modifier,
                painter = painterResource(R.drawable.olx_ic_search),
                contentDescription = null,
                tint = getTokens().icon.iconGlobalPrimary,
            )
        },
        // The clear button is only shown while there is input to clear
        trailingIcon = if (searchInput.isNotEmpty()) {
            {
                // The interaction source is remembered so it survives recompositions while the
                // icon stays shown.
                Icon(
                    modifier = Modifier.clickable(
                        remember { MutableInteractionSource() },
                        ripple(bounded = false, radius = 20.dp)
                    ) {
                        // Clearing goes through the caller; the icon disappears only once the
                        // caller passes back an empty searchInput.
                        onSearchInputChange("")
                    },
                    painter = painterResource(R.drawable.olx_ic_close_thick),
                    contentDescription = null,
                    tint = getTokens().icon.iconGlobalPrimary,
                )
            }
        } else null,
        placeholder = {
            Text(
                text = hint,
                style = p2.copy(
                    color = getTokens().text.textGlobalSecondary
                )
            )
        },
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            }
        ),
        singleLine = true,
    )
}

@Composable
@Preview(showBackground = true)
private fun SearchBarPreview() {
    // Uses the default empty input, so the preview shows the hint and no clear icon.
    OlxTheme {
        SearchBar(
            hint = "search",
            onSearchInputChange = {},
            onTextFieldClickAction = {}
        )
    }
}
