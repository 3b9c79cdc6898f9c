/*
 * Produces Compose mutable state holding the chevron-right drawable id; every call builds a new
 * state object, so callers never share one.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.selecttreeoption.compose

import androidx.compose.runtime.MutableState
import com.norravia.cyrolia.impl.R

internal object ConstructTitleIconCloseIdProvider : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> {
        return androidx.compose.runtime.mutableStateOf(R.drawable.ic_icon_navigation_chevron_right)
    }
}
