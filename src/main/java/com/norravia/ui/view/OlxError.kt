package com.norravia.ui.view

import android.content.Intent
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface OlxError : Parcelable {
    @get:DrawableRes
    val iconResource: Int

    @get:StringRes
    val title: Int

    /**
     * Null means no description is shown.
     */
    @get:StringRes
    val description: Int?

    @get:StringRes
    val buttonText: Int

    val redirectionIntent: Intent?

    val onButtonClick: () -> Unit
}
