package com.norravia.ui.view

import android.content.Context
import androidx.annotation.StringRes

/**
 * Confirmation with a title, an explanation text and two buttons; the negative button only
 * closes the dialog.
 */
class ConfirmationDialog(
    context: Context,
    @StringRes titleResId: Int,
    explanationRes: CharSequence,
    @StringRes positiveBtnRes: Int,
    @StringRes negativeBtnRes: Int,
    onPositiveClick: () -> Unit,
    onNegativeClick: (() -> Unit)? = null,
) : OlxAlertDialog(
    context,
    titleRes = titleResId,
    description = explanationRes,
    confirmButtonLabel = positiveBtnRes,
    cancelButtonLabel = negativeBtnRes,
    onConfirmAction = onPositiveClick,
    onCancelAction = onNegativeClick,
)
