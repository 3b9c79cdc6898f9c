/*
 * A checkable row for one delivery operator that inflates its layout into itself, keeps the inner
 * checkbox and applies a selector background. It reads the operatorIcon attribute from the view's
 * XML and shows that drawable in the icon view.
 */
package com.norravia.delivery.pl.impl.ui.seller.optin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.base.features.delivery.impl.R

class OperatorWidget @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    CheckableConstraintWidget(context, attributeSet, defStyleAttr), Checkable {
    val checkBox: CheckBox

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_operator, this, true)
        checkBox = findViewById(R.id.operatorCheckbox)
        background = ContextCompat.getDrawable(context, R.drawable.bg_gray_blue_selector)

        // If operatorIcon is not set, getDrawable returns null and the icon stays empty; the typed
        // array is recycled once read.
        val styledAttrs = context.theme.obtainStyledAttributes(attributeSet, R.styleable.OperatorWidget, 0, 0)
        findViewById<ImageView>(R.id.operatorIcon).setImageDrawable(styledAttrs.getDrawable(R.styleable.OperatorWidget_operatorIcon))
        styledAttrs.recycle()
    }
}
