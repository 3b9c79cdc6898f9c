package com.norravia.ui.view

import android.os.Parcelable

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
