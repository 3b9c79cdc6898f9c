/*
 * Describes an error screen as a parcelable set of resource ids, plus an optional redirection
 * intent and a click callback, and renders it through the design-system error component. The
 * composable turns the string ids into text, omits the description when it is null, and by default
 * fills the available size with the warning background token.
 */
package com.norravia.ui.view

import android.content.Intent
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.norravia.design.core.compose.tokens

interface OlxError : Parcelable {
    @get:DrawableRes
    val iconResource: Int

    @get:StringRes
    val title: Int

    /**
     * When this is null, no description text is passed to the component.
     */
    @get:StringRes
    val description: Int?

    @get:StringRes
    val buttonText: Int

    /**
     * When this is null, the button only runs onButtonClick.
     */
    val redirectionIntent: Intent?

    val onButtonClick: () -> Unit
}

/**
 * Full error screen for [error]: the button opens the error's redirection intent, when it has
 * one, and then runs its onButtonClick.
 */
@Composable
fun OlxError(
    modifier: Modifier = Modifier.fillMaxSize(),
    error: OlxError,
    color: Color = tokens.confirmation.backgroundBrandConfirmationScreenWarning,
) {
    val context = LocalContext.current
    // The fully qualified name calls the design component rather than this same-named function.
    com.norravia.design.components.OlxError(
        modifier = modifier,
        imageResource = error.iconResource,
        title = stringResource(id = error.title),
        description = error.description?.let { stringResource(id = it) },
        buttonText = stringResource(id = error.buttonText),
        onButtonClick = {
            error.redirectionIntent?.let(context::startActivity)
            error.onButtonClick()
        },
        backgroundColor = color,
    )
}
