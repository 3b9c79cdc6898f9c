/*
 * Stacks a caption TextView above a value TextView, inflated from a shared layout into this
 * vertical LinearLayout. The init block binds both views and fills them from XML attributes, and
 * the setters then replace either text from a string or a string resource id.
 */
package com.norravia.delivery.bg.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.shared.delivery.resources.R

internal class LabeledValueContainer @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {
	/**
	 * Copied to both text views only inside initView, so a later setGravity call changes this
	 * field and the layout but not the text views.
	 */
	private var gravity = 0
	private lateinit var captionText: TextView
	private lateinit var valueText: TextView

	private fun initView(context: Context, attrs: AttributeSet?) {
		orientation = VERTICAL
		LayoutInflater.from(context).inflate(R.layout.container_label_with_value, this, true)
		captionText = findViewById<View>(R.id.text_caption) as TextView
		valueText = findViewById<View>(R.id.text_value) as TextView
		captionText.setGravity(gravity)
		valueText.setGravity(gravity)

		// The typed array is recycled once both strings are read, and an attribute absent from XML
		// gives null text.
		context.obtainStyledAttributes(attrs, R.styleable.LabelValueContainer, 0, 0).apply {
			captionText.setText(getString(R.styleable.LabelValueContainer_lvcontainer_caption_text))
			valueText.setText(getString(R.styleable.LabelValueContainer_lvcontainer_value_text))
			recycle()
		}
	}

	fun setCaption(caption: String?) {
		captionText.text = caption
	}

	fun setCaption(caption: Int) {
		captionText.setText(caption)
	}

	override fun setGravity(gravity: Int) {
		super.setGravity(gravity)
		this.gravity = gravity
	}

	fun setValueText(value: String?) {
		valueText.text = value
	}

	fun setValueText(valueRes: Int) {
		valueText.setText(valueRes)
	}

	init {
		initView(context, attrs)
	}
}
