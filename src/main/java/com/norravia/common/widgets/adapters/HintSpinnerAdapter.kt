package com.norravia.common.widgets.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.norravia.common.legacy.widgets.SpinnerWithHint

/**
 * The items of a [SpinnerWithHint] followed by one more position, the hint: shown in the closed
 * spinner while nothing is chosen, never offered in the drop-down, and holding no item.
 */
class HintSpinnerAdapter(
    context: Context,
    private val items: List<String>,
    private val resource: Int,
    private val spinner: SpinnerWithHint,
) : ArrayAdapter<String>(context, resource, items) {

    val hintPosition: Int get() = items.size

    override fun getCount(): Int = items.size + 1

    override fun getItem(position: Int): String? = items.getOrNull(position)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (position != hintPosition) {
            return super.getView(position, convertView, parent)
        }
        val view = convertView as? TextView
            ?: LayoutInflater.from(context).inflate(resource, parent, false) as TextView
        view.text = null
        view.hint = spinner.hint
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (position == hintPosition) {
            return View(context).apply {
                visibility = View.GONE
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            }
        }
        // A recycled hint placeholder is no text view: a new row is made instead.
        return super.getDropDownView(position, convertView as? TextView, parent)
    }
}
