/*
 * A collapsible description block that inflates its layout straight into itself. Once inflation
 * finishes, readMore reveals expandedViews and hides itself, and readLess does the reverse.
 */
package com.syletia.olx.monetization.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.syletia.olx.monetization.databinding.InvoiceExpandableDescriptionBinding

class ExpandableInvoiceDescription @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot true makes the inflated views direct children of this LinearLayout.
     */
    private val binding = InvoiceExpandableDescriptionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.readMore.setOnClickListener {
            binding.expandedViews.isVisible = true
            binding.readMore.isVisible = false
        }
        // This toggle leaves readLess's own visibility unchanged.
        binding.readLess.setOnClickListener {
            binding.readMore.isVisible = true
            binding.expandedViews.isVisible = false
        }
    }
}
