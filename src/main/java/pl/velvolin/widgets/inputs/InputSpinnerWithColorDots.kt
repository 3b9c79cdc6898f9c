/*
 * Swaps the base spinner's adapter for a SpinnerWithDotsAdapter built from the whole map and
 * reports the selected item's text instead of its key.
 */
package pl.velvolin.widgets.inputs

import android.content.Context
import android.util.AttributeSet
import com.norravia.common.legacy.adapters.SpinnerWithDotsAdapter
import pl.tablica.R

class InputSpinnerWithColorDots @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : InputSpinner(context, attrs, defStyle) {

    override fun fillViews() {
        super.fillViews()
        prepareData()
    }

    override fun prepareData() {
        super.prepareData()
        mValue?.let {
            // Runs after super.prepareData, so the base hint and listeners stay but this adapter
            // replaces the ordered one; an unset map gives an empty map.
            mAdapter = SpinnerWithDotsAdapter(context, mData ?: mapOf(), android.R.layout.simple_spinner_item, it)
            mAdapter?.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
            it.adapter = mAdapter as SpinnerWithDotsAdapter
        }
    }

    override fun getValue(): String {
        return mValue?.selectedItem?.toString() ?: ""
    }
}
