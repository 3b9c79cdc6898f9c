package com.norravia.ui.dialog

import android.content.Context
import androidx.annotation.StringRes
import com.norravia.ui.view.OlxAlertDialog

/**
 * Yes/no confirmation with only a header; each button runs its callback and closes the dialog.
 */
class ConfirmationDialog(
    context: Context,
    @StringRes headerTitle: Int,
    @StringRes positiveButtonText: Int,
    @StringRes negativeButtonText: Int,
    positiveCallback: () -> Unit,
    negativeCallback: (() -> Unit)? = null,
) : OlxAlertDialog(
    context,
    titleRes = headerTitle,
    confirmButtonLabel = positiveButtonText,
    cancelButtonLabel = negativeButtonText,
    onConfirmAction = positiveCallback,
    onCancelAction = negativeCallback,
) {
    /** The same dialog under the parameter names of the experience editor's call. */
    constructor(
        context: Context,
        @StringRes title: Int,
        onPositiveClick: () -> Unit,
        onNegativeClick: (() -> Unit)?,
        @StringRes positiveButton: Int,
        @StringRes negativeButton: Int,
    ) : this(context, title, positiveButton, negativeButton, onPositiveClick, onNegativeClick)
}
