/*
 * A radio group that builds one radio button per feedback reason, so the chosen button carries its
 * reason object back to the caller.
 */
package com.norravia.delivery.pl.impl.ui.overview.rating

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.norravia.delivery.pl.impl.domain.models.FeedbackReasons
import com.norravia.ui.R

internal class ReasonsRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): RadioGroup(context, attrs) {

    /**
     * Null leaves the current buttons untouched, while an empty list clears them all.
     */
    fun setReasons(reasons: List<FeedbackReasons.Reason>?) {
        reasons?.let {
            // Old buttons are removed first so repeated calls replace the reasons instead of
            // appending duplicates.
            removeAllViews()
            val padding = context.resources.getDimensionPixelOffset(R.dimen.olx_grid_12)
            val margin = context.resources.getDimensionPixelOffset(R.dimen.olx_grid_8)
            it.forEach {reason ->
                val radioButton = RadioButton(context)
                // RadioGroup tracks the checked button by view id, so each button needs its own
                // unique id.
                radioButton.id = View.generateViewId()
                radioButton.setPadding(padding, radioButton.paddingTop, radioButton.paddingRight, radioButton.paddingBottom)
                radioButton.text = reason.label
                // The whole reason is stored as the tag, so a listener can read it from the
                // checked button without a separate lookup.
                radioButton.tag = reason
                radioButton.setTextAppearance(R.style.TextAppearance_Olx_ParagraphP4_Strong)
                if (layoutParams is LinearLayout.LayoutParams) {
                    // Every button is given its own layout params object, with a bottom
                    // margin set on it.
                    radioButton.layoutParams = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT
                    ).apply { setMargins(0, 0, 0, margin) }
                }
                addView(radioButton)
            }
            invalidate()
        }
    }
}
