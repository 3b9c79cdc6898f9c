/*
 * A vertical LinearLayout that wraps a RadioGroup declared as its first XML child and appends a
 * warning view after it. validate shows the warning when nothing is checked, and a later check
 * change hides it before forwarding to the stored listener. Both methods read child 0, so they
 * only work after inflation.
 */
package com.syletia.olx.monetization.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.view.isVisible
import com.syletia.olx.monetization.databinding.RadioGroupWarningBinding

class RadioGroupLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = RadioGroupWarningBinding.inflate(LayoutInflater.from(context), this, false)

    private var onCheckedChangeListener: RadioGroup.OnCheckedChangeListener? = null

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The warning is added here so it comes after the XML children and the RadioGroup stays at
        // index 0.
        addView(binding.root)
    }

    fun setOnCheckedChangeListener(listener: RadioGroup.OnCheckedChangeListener) {
        onCheckedChangeListener = listener
        val group = getChildAt(0) as RadioGroup
        group.setOnCheckedChangeListener { group, checkedId ->
            binding.root.isVisible = false
            onCheckedChangeListener?.onCheckedChanged(group, checkedId)
        }
    }

    // Shows the warning when no option is checked
    fun validate(): Boolean {
        val group = getChildAt(0) as RadioGroup
        // RadioGroup reports -1 when nothing is checked, so only a positive id counts as a
        // selection.
        val isSelected = group.checkedRadioButtonId > 0
        binding.root.isVisible = !isSelected
        return isSelected
    }
}
