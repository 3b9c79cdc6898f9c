/*
 * Adapts a list of installment counts to a spinner, showing each count as a localized plural
 * phrase. The closed view and the dropdown rows each reuse a recycled view by binding it or
 * inflate a fresh one. Both then set their text from getItemText.
 */
package pl.velvolin.features.safedeal.ui.buyer.experimentinstallments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.norravia.ui.R
import pl.norravia.cee.databinding.InstallmentsSipnnerItemBinding
import pl.norravia.cee.databinding.InstallmentsSpinnerDropdownItemBinding
import pl.velvolin.features.safedeal.domain.model.InstallmentsAmountModel

/**
 * The base class never inflates layout resource 0 here, because both view methods below are
 * overridden.
 */
class InstallmentsAdapter(
    c: Context,
    items: List<InstallmentsAmountModel> = emptyList()
) : ArrayAdapter<InstallmentsAmountModel>(
    c,
    0,
    pl.norravia.cee.R.id.text,
    items
) {

    /**
     * Returns null when there is no item; the count goes in twice, once to choose the plural form
     * and once as the format argument.
     */
    private fun getItemText(position: Int): String? {
        return getItem(position)?.run {
            context.resources.getQuantityString(
                R.plurals.delivery_ua_pay_in_installments_installments_amount,
                value,
                value
            )
        }
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): TextView {
        // A recycled view is bound as this dropdown layout, so it must have come from that layout.
        val binding = convertView?.let {
            InstallmentsSpinnerDropdownItemBinding.bind(it)
        } ?: InstallmentsSpinnerDropdownItemBinding.inflate(LayoutInflater.from(context), parent, false)

        binding.text.text = getItemText(position)
        return binding.root
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): TextView {
        val binding = convertView?.let {
            InstallmentsSipnnerItemBinding.bind(it)
        } ?: InstallmentsSipnnerItemBinding.inflate(LayoutInflater.from(context), parent, false)

        binding.text.text = getItemText(position)
        return binding.root
    }
}
