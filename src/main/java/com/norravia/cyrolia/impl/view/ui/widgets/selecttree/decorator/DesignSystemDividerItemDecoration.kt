package com.norravia.cyrolia.impl.view.ui.widgets.selecttree.decorator

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

/** A list divider drawn with the given drawable instead of the theme's default one. */
class DesignSystemDividerItemDecoration(
    context: Context,
    orientation: Int,
    @DrawableRes dividerRes: Int,
) : DividerItemDecoration(context, orientation) {
    init {
        ContextCompat.getDrawable(context, dividerRes)?.let { setDrawable(it) }
    }
}
