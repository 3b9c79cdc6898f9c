/*
 * Holds a tag's label and value and redraws one text view after either setter runs, so the two
 * setters may be called in any order.
 */
package pl.velvolin.fragments.advert

import android.view.View
import android.widget.TextView

import pl.norravia.cee.R

class ChipTagViewHolder(override val root: View) : TagViewHolder {
    private val valueView: TextView = root.findViewById(R.id.ad_param_value)
    private var label = ""
    private var value = ""

    private fun renderTag() {
        valueView.text =
            if (value.isNotEmpty()) {
                valueView.context.getString(R.string.tag_label_template, label, value)
            } else {
                label
            }
    }

    override fun setLabel(label: String) {
        this.label = label
        renderTag()
    }

    override fun setValue(value: String) {
        this.value = value
        renderTag()
    }
}
