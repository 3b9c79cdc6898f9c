package com.norravia.ui.dialogs

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norravia.ui.R
import com.norravia.ui.view.OlxAlertDialog

/**
 * Confirmation with an optional picture above the title; cancelling only closes it.
 */
class ConfirmationDialog(
    context: Context,
    @StringRes title: Int,
    @StringRes positiveButtonText: Int,
    message: CharSequence,
    @DrawableRes drawableRes: Int? = null,
    @StringRes negativeButtonText: Int = R.string.cancel,
    onPositiveListener: () -> Unit,
) : OlxAlertDialog(
    context,
    titleRes = title,
    description = message,
    confirmButtonLabel = positiveButtonText,
    cancelButtonLabel = negativeButtonText,
    onConfirmAction = onPositiveListener,
    iconRes = drawableRes,
)
