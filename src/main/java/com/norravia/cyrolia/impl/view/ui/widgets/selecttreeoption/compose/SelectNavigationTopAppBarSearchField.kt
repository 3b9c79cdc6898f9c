/*
 * A single-line outlined search field for a top app bar that reads and writes state holders owned
 * by the caller. Typing writes into searchText, and the trailing slot shows one of two buttons
 * depending on showClearButton. Each button empties the text, flips showClearButton, sets the
 * placeholder and moves focus, so pressing either one brings the other into view. Focus changes
 * are reported to a listener that is given showClearButton.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.selecttreeoption.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.solrarel.clm.clm_android_ninja_base.Ninja

/**
 * The fragment is used only for its trackingParameters. The select string becomes the placeholder
 * text when ClearButton is pressed.
 */
internal class SelectNavigationTopAppBarSearchField(
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
    private val showClearButton: MutableState<Boolean>,
    private val searchText: MutableState<String>,
    private val placeholderText: MutableState<String>,
    private val select: String,
    private val fragment: SelectNavigationAllOptionsComposeFragment
) {
    /**
     * It takes a RowScope so the trailing icon lambda, which has no row receiver, can call the
     * RowScope overload of AnimatedVisibility.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // The background and both indicators are transparent, and the cursor takes the current
        // content color at the current alpha. The Done IME action is paired with
        // HideKeyboardOnDone, which receives a controller that may be null.
        OutlinedTextField(
            value = searchText.value,
            onValueChange = { searchText.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 2.dp)
                .onFocusChanged(SearchFocusChangedListener(showClearButton))
                .focusRequester(focusRequester),
            placeholder = {
                SearchPlaceholder(placeholderText)
            },
            trailingIcon = {
                scope.AnimatedVisibility(
                    visible = !showClearButton.value,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // This is shown while showClearButton is false. The two visibility conditions
                    // are opposites, so both buttons exist together only while a fade is running.
                    ClearButton()
                }
                scope.AnimatedVisibility(
                    visible = showClearButton.value,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // This is shown while showClearButton is true.
                    SearchButton()
                }
            },
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                cursorColor = LocalContentColor.current.copy(
                    alpha = LocalContentAlpha.current
                )
            ),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = HideKeyboardOnDone(keyboardController)
            ),
            singleLine = true,
            maxLines = 1
        )
    }

    @Composable
    private fun SearchButton() {
        // Setting showClearButton to false swaps this button for ClearButton. The event is tracked
        // before freeFocus releases the requester.
        IconButton(onClick = {
            searchText.value = ""
            showClearButton.value = false
            placeholderText.value = ""
            Ninja.trackEvent(
                "filter_page_carpartscategory_search",
                fragment.trackingParameters
            )
            focusRequester.freeFocus()
        }) {
            SearchIcon()
        }
    }

    @Composable
    private fun ClearButton() {
        // Focus is requested last, after the placeholder is restored to select. The requester is
        // already attached through the field's modifier, because this button only exists inside
        // that field.
        IconButton(onClick = {
            searchText.value = ""
            showClearButton.value = true
            placeholderText.value = select

            focusRequester.requestFocus()
        }) {
            ClearIcon()
        }
    }
}
