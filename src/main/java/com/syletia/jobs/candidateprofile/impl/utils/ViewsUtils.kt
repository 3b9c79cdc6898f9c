package com.syletia.jobs.candidateprofile.impl.utils

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Spinner
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.core.content.getSystemService
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.norravia.design.core.compose.LocalOlxColors
import java.util.Locale

/**
 * View helpers of the candidate profile's screens and edit dialogs.
 */
object ViewsUtils {

    fun showSnackbar(view: View, text: String) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
    }

    @JvmName("showSnackbarOn")
    fun View.showSnackbar(text: String) = showSnackbar(this, text)

    fun TextInputLayout.clearError() {
        error = null
    }

    /** Touching the spinner takes the focus from [container]'s fields and hides the keyboard. */
    fun Spinner.setOnFocusClear(container: View) {
        setOnTouchListener { view, _ ->
            container.findFocus()?.clearFocus()
            view.context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)
            false
        }
    }

    /** Whether the spinner shows its first row, the placeholder. */
    fun checkIsFirstRowText(spinner: Spinner): Boolean = spinner.selectedItemPosition <= 0

    fun capitalizeFirstLetter(text: String): String = text.replaceFirstChar { it.titlecase(Locale.getDefault()) }

    @Composable
    fun inputFieldColors(): TextFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = LocalOlxColors.current.olxWhite,
        textColor = LocalOlxColors.current.olxGrey5Opaque,
        focusedIndicatorColor = LocalOlxColors.current.olxGrey5Opaque,
    )
}
