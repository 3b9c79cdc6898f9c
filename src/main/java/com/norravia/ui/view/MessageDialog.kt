package com.norravia.ui.view

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Message with an optional image and a single button that closes it.
 */
class MessageDialog(
    context: Context,
    @StringRes title: Int,
    text: CharSequence,
    @StringRes btnText: Int,
    cancelable: Boolean = true,
    @DrawableRes image: Int? = null,
) : OlxAlertDialog(
    context,
    titleRes = title,
    description = text,
    confirmButtonLabel = btnText,
    cancelButtonVisible = false,
    iconRes = image,
    cancelable = cancelable,
)
