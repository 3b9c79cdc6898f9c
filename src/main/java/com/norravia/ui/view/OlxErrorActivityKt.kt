/*
 * Internal composable that maps an error's resources to the design-system error component and uses
 * a click handler supplied by the caller. It passes no modifier or background color.
 */
@file:JvmName("OlxErrorActivityKt")

package com.norravia.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norravia.design.components.OlxError

@Composable
internal fun OlxError(error: OlxError, onButtonClick: () -> Unit) {
    // Resolves to the imported design component through the named arguments, not to this function.
    OlxError(
        title = stringResource(id = error.title),
        description = error.description?.let { stringResource(id = it) },
        buttonText = stringResource(id = error.buttonText),
        onButtonClick = onButtonClick,
        imageResource = error.iconResource
    )
}
