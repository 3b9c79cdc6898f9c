package com.norravia.ui.keyboard

import android.view.View
import com.norravia.ui.view.hideKeyboard as hideSoftKeyboard
import com.norravia.ui.view.showKeyboard as showSoftKeyboard

object TextInputUtils {
    /** Opens the soft keyboard for the focused view in [view] (or the view itself). */
    fun showKeyboard(view: View) = showSoftKeyboard(view)

    /** Closes the soft keyboard of [view]'s window. */
    fun hideKeyboard(view: View) = hideSoftKeyboard(view)
}
