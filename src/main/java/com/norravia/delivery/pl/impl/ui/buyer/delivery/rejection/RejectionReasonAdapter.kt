/*
 * Supplies the rows of a spinner of rejection reasons. The closed spinner shows the current
 * reason, or a default prompt for RejectionReason.None, with a chevron that points up or down
 * depending on spinnerActive. The drop-down returns an empty view for position 0 and lists the
 * other reasons, marking the selected one with a tick and stronger text. Changing spinnerActive
 * does not redraw anything by itself; the chevron only updates when the spinner next asks getView
 * for a view.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.norravia.ui.R

class RejectionReasonAdapter(
    context: Context,
    val items: List<RejectionReason>
) : ArrayAdapter<RejectionReason>(context, android.R.layout.simple_list_item_1, items) {

    /**
     * Read only by getView: true picks the up chevron and false picks the down one.
     */
    var spinnerActive = false

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The first entry is the placeholder and gets an empty row in the drop-down
        return if (position == 0) View(context) else
            (LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)
                .apply {
                    val item = items[position]
                    // A None item at any position other than 0 falls through here and comes back
                    // as an inflated row with no text.
                    when (item) {
                        is RejectionReason.Type -> {
                            // A selected reason gets a tick drawable at the end and the strong
                            // paragraph style. Other reasons get no drawable and the regular
                            // style.
                            if (item.selected) {
                                setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.olx_ic_tick_thick,
                                    0
                                )
                                this.setTextAppearance(R.style.TextAppearance_Olx_ParagraphP5_Strong)
                            } else {
                                setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                                this.setTextAppearance(R.style.TextAppearance_Olx_ParagraphP4)
                            }

                            this.setText(item.reason.textId)
                        }
                        RejectionReason.None -> Unit
                    }
                }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused when one is passed in. The chevron is set on every
        // call, so a reused view never keeps the previous state's icon.
        val view: TextView = (convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)) as TextView
        val item = items[position]
        if (spinnerActive) {
            view.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.olx_ic_chevron_up_spinner,
                0
            )
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.olx_ic_chevron_down_spinner,
                0
            )
        }
        when (item) {
            // The None entry shows the default prompt string instead of a reason.
            RejectionReason.None -> view.text = context.getString(R.string.sd_form_reason_spinner_default)
            is RejectionReason.Type -> view.setText(item.reason.textId)
        }
        return view
    }

    override fun getItem(position: Int): RejectionReason {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the item's hashCode, so two items that hash the same get the same id.
        return items[position].hashCode().toLong()
    }
}
