package com.norravia.ui.view

import android.view.View

/**
 * Hides the soft keyboard that this view's window shows.
 */
fun View.hideKeyboard() = hideKeyboard(this)
