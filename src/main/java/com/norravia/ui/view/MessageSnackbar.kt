package com.norravia.ui.view

import android.view.View
import android.widget.Button
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.norravia.ui.R

/** The snackbar type that message snackbars hand to their button callback. */
typealias SnackBar = OlxSnackbar

/**
 * Snackbar with a title and one button, whose label may take its own colour.
 */
object MessageSnackbar {
    fun make(
        anchor: View,
        duration: Int? = null,
        btnTitle: String? = null,
        @ColorRes btnColor: Int? = null,
        title: String,
        onClick: ((SnackBar) -> Unit)? = null,
    ): SnackBar = OlxSnackbar.make(
        anchor,
        duration,
        positiveAction = btnTitle,
        description = title,
        onPositiveActionClick = onClick,
    ).apply {
        btnColor?.let { view.findViewById<Button>(R.id.positiveAction)?.setTextColor(ContextCompat.getColor(context, it)) }
    }
}
