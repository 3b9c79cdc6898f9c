package com.norravia.common.extensions

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a short message in a snackbar on the fragment's view; nothing is shown while the fragment
 * has no view.
 */
fun Fragment.showMessageSnackbar(message: String) {
    view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
}
