package com.norravia.ui.view

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * [OlxInfoState]
 *
 * Base interface with common properties that can be used to represent any information state.
 */
interface OlxInfoState : Parcelable {
    /**
     * Drawable resource to be used as an icon
     */
    val iconResource: Int?

    /**
     * [String] resource Id to be used as the state title
     */
    val title: Int?

    /**
     * [String] resource Id to be used as the state description
     */
    val description: Int?

    /**
     * [String] resource Id to be used as the button text
     */
    val buttonText: Int?

    /**
      * Callback triggered when the button is clicked
      */
    val onButtonClick: (() -> Unit)?
}

@Composable
fun OlxInfoState(
    modifier: Modifier = Modifier,
    infoState: OlxInfoState,
) {
    // The wrapper has the same name as the design component, so the full package name makes this
    // call reach that component rather than this function.
    with(infoState) {
        com.norravia.design.components.OlxInfoState(
            modifier,
            iconResource,
            title?.let { stringResource(id = it) },
            description?.let { stringResource(id = it) },
            buttonText?.let { stringResource(id = it) },
            onButtonClick
        )
    }
}
