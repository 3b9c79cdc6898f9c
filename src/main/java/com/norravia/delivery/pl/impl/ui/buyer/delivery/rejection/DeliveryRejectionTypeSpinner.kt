/*
 * Drop-down for picking a delivery rejection reason, with a leading empty entry followed by every
 * DeliveryRejectionReason. The selection is kept as a flag on each list item and is reported to
 * onReasonSelectedCallback, which receives null for the empty entry. Opening through performClick
 * and closing when window focus returns both switch the adapter's active state and the underline
 * background.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat

import com.norravia.delivery.pl.impl.domain.models.safedeal.report.DeliveryRejectionReason
import com.norravia.ui.R

internal class DeliveryRejectionTypeSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    mode: Int = MODE_DROPDOWN,
) : AppCompatSpinner(context, attrs, defStyleAttr, mode, null) {

    var onReasonSelectedCallback: ((DeliveryRejectionReason?) -> Unit)? = null
    var spinnerActive: Boolean = false

    /**
     * The list is lazy so it exists when init hands it to the adapter. Index 0 is None, so
     * position 3 maps to the third enum value.
     */
    val items: List<RejectionReason> by lazy {
        mutableListOf<RejectionReason>(RejectionReason.None).apply {
            addAll(DeliveryRejectionReason.values().map(RejectionReason::Type))
        }
    }

    init {
        adapter = RejectionReasonAdapter(context, items)
        onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Every other flag is cleared, so at most one item is selected, and picking
                // position 0 selects None.
                items.forEachIndexed { index, reason ->
                    reason.selected = index == position
                }
                onReasonSelectedCallback?.invoke(getSelectedReason())
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) = Unit
        }
    }

    private fun notifyAdapter(spinnerActive: Boolean) {
        (adapter as RejectionReasonAdapter).apply {
            setSpinnerActive(spinnerActive)
            notifyDataSetChanged()
        }
    }

    private fun onSpinnerClosed() {
        spinnerActive = false
        notifyAdapter(false)
        background = ContextCompat.getDrawable(
            context,
            R.drawable.olx_spinner_underlined_inactive
        )
    }

    private fun onSpinnerOpened() {
        spinnerActive = true
        notifyAdapter(true)
        background = ContextCompat.getDrawable(
            context,
            R.drawable.olx_spinner_underlined_active
        )
    }

    /**
     * Returns null when None or nothing is selected, since only Type entries carry a reason.
     */
    fun getSelectedReason(): DeliveryRejectionReason? {
        return (items.firstOrNull { it.selected } as? RejectionReason.Type)?.reason
    }

    /**
     * Window focus returning while the spinner is marked active is taken to mean the popup has
     * closed.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (spinnerActive && hasWindowFocus) {
            onSpinnerClosed()
        }
    }

    /**
     * Marks the spinner open before the base class shows the popup.
     */
    override fun performClick(): Boolean {
        onSpinnerOpened()
        return super.performClick()
    }
}
