package com.norravia.ui.extensions

import android.view.View

/** Runs [action] once, the first time the whole of [view] is on screen. */
fun doOnFullyVisible(view: View, action: () -> Unit) = view.doOnFullyVisible(action)
