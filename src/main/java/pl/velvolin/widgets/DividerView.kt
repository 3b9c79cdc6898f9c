package pl.velvolin.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import pl.tablica.R

/**
 * A full-width horizontal line, one grid unit high, in the light grey of the form's separators; [layoutParams]
 * sets its margins.
 */
fun buildDividerView(context: Context, layoutParams: ViewGroup.MarginLayoutParams.() -> Unit = {}): View =
    View(context).apply {
        this.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.resources.getDimensionPixelSize(R.dimen.olx_grid_1),
        ).apply(layoutParams)
        setBackgroundColor(ContextCompat.getColor(context, R.color.olx_grey3))
    }
