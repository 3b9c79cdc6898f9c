/*
 * A boolean form input backed by a Switch, which stores checked as "1" and unchecked as "". Every
 * change to the checked state runs each registered change listener. The switch text comes from
 * fieldTitle on refresh, or from the parameter's label when a field is set.
 */
package com.norravia.common.legacy.widgets.inputs.api

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.Switch
import com.norravia.common.R
import com.norravia.common.parameter.ApiParameterField

class InputSwitcher @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : InputBase(context, attrs, defStyle) {

    lateinit var switch: Switch

    init {
        inflateSwitch()
        initSwitch()
    }

    private fun initSwitch() {
        // Assigned before refreshViews, which writes the switch text.
        switch = findViewById(R.id.switcher)
        switch.setOnCheckedChangeListener { _: CompoundButton?, _: Boolean ->
            onChangeListeners.forEach {
                it()
            }
        }
        refreshViews()
    }

    fun inflateSwitch() {
        // Inflated against contentsContainer without attaching, so the root layout params resolve,
        // and setContents then adds the view.
        setContents(LayoutInflater.from(context).inflate(R.layout.widget_input_switcher, contentsContainer, false))
    }

    fun getBooleanValue() = switch.isChecked

    override var value: String?
        get() = if (switch.isChecked) "1" else ""
        set(value) {
            // Any non-empty string checks the switch, for example "0" or "false". Only null or ""
            // unchecks it.
            switch.isChecked = !TextUtils.isEmpty(value)
        }

    override fun refreshViews() {
        super.refreshViews()
        switch.text = fieldTitle
    }

    override fun setParameterField(parameterField: ApiParameterField) {
        super.setParameterField(parameterField)
        switch.text = parameterField.label
    }

    fun setTitle(title: String?) {
        switch.text = title
    }
}
