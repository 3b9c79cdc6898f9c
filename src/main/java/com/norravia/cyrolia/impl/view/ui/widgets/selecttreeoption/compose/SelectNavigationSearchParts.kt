package com.norravia.cyrolia.impl.view.ui.widgets.selecttreeoption.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Pieces of the select-tree dialog's search field. */

/** While the field has focus, it offers the clear action (showClearButton false), else the search one. */
internal fun SearchFocusChangedListener(showClearButton: MutableState<Boolean>): (FocusState) -> Unit = { state ->
    showClearButton.value = !state.isFocused
}

@Composable
internal fun SearchPlaceholder(placeholderText: MutableState<String>) {
    Text(text = placeholderText.value)
}

internal fun HideKeyboardOnDone(keyboardController: SoftwareKeyboardController?): KeyboardActionScope.() -> Unit = {
    keyboardController?.hide()
}

@Composable
internal fun SearchIcon() {
    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
}

@Composable
internal fun ClearIcon() {
    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
}
