package com.norravia.ui.widgets

import android.content.Context
import androidx.annotation.StringRes
import com.norravia.ui.view.OlxAlertDialog

/**
 * Confirmation with a title, a message and two buttons, each with its callback.
 */
class ConfirmationDialog(
    context: Context,
    @StringRes titleResId: Int,
    @StringRes messageResId: Int,
    @StringRes positiveButtonResId: Int,
    @StringRes negativeButtonResId: Int,
    onPositiveButtonCallback: () -> Unit,
    onNegativeButtonCallback: (() -> Unit)? = null,
) : OlxAlertDialog(
    context,
    titleRes = titleResId,
    descriptionRes = messageResId,
    confirmButtonLabel = positiveButtonResId,
    cancelButtonLabel = negativeButtonResId,
    onConfirmAction = onPositiveButtonCallback,
    onCancelAction = onNegativeButtonCallback,
)
