/*
 * Sets text on a TextView and shows it, or hides the view when the value is null.
 */
package com.syletia.olx.monetization.presentation.common

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible

fun TextView.setTextOrHide(text: CharSequence?) {
    isVisible = text != null
    // On null, setText is skipped, so the hidden view keeps its old text.
    text?.let { setText(it) }
}

fun TextView.setTextOrHide(@StringRes resId: Int?) {
    isVisible = resId != null
    resId?.let { setText(it) }
}
