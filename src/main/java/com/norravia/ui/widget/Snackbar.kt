package com.norravia.ui.widget

import android.view.View
import com.norravia.ui.view.OlxSnackbar

/**
 * Plain message snackbar; the same as [OlxSnackbar.make] with only a message.
 */
object Snackbar {
    fun make(view: View, duration: Int? = null, message: String): OlxSnackbar =
        OlxSnackbar.make(view, duration, message = message)
}
