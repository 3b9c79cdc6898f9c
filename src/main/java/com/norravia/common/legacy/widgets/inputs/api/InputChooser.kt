/*
 * Presents a parameter field inside a TextInputLayout whose text view forwards taps to a listener
 * and onInputClick. The constructor inflates the layout, binds the layout and text view, and then
 * refreshes state, so the views exist before any value is written. Reading value comes from the
 * param field. Writing value redisplays the field's display text and switches the end icon between
 * a clear action and a click that passes through to the text view. setStateBaseOnField fills the
 * view from display-valued or range fields and enables clearing when allowed.
 */
package com.norravia.common.legacy.widgets.inputs.api

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.common.ui.format.RangeFormatter
import app.common.ui.resources.LayoutIds
import app.common.ui.resources.ViewIds
import com.google.android.material.textfield.TextInputLayout
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.RangeApiParameterField
import com.norravia.common.parameter.getDisplayValue

open class InputChooser : InputBase {

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {

        // This order is required. bindViews looks views up in the inflated contents, and
        // refreshState writes through textInput.
        inflateContents()
        bindViews()
        refreshState()
    }

    var inputLayout: TextInputLayout? = null
    var textInput: TextView? = null
    var listener: View.OnClickListener? = null
    private var readOnly: Boolean = false
    /**
     * Yields the field's raw value, or "" when there is no field or its value is null, so the
     * getter never returns null.
     */
    override var value: String?
        get() {
            val field = paramField
            return if (field != null) {
                val valueText = field.value
                valueText ?: ""
            } else {
                ""
            }
        }
        set(value) {
            // The argument only decides between the filled and empty states. The displayed text
            // always comes from the field's display value, not from the string passed in.
            val hasValue = value != null && !value.isEmpty()
            textInput?.text = paramField?.getDisplayValue(this.context)

            if (hasValue) {
                showFilledState()
            } else {
                scheduleEndIconReset()
            }

            // A non-zero mark is cleared only when a non-empty value arrives.
            val mark = mMarkState
            if (hasValue && mark != 0) {
                clearMark()
            }
        }

    fun inflateContents() {
        setContents(LayoutInflater.from(context)
            .inflate(LayoutIds.widget_input_chooser, contentsContainer, false))
    }

    final override fun refreshState() {
        super.refreshState()
        // Assigning value to itself reruns the setter, so the text and end icon follow the current
        // field.
        this.value = this.value
        updateLabel(if (paramField == null) null else label)
    }

    override fun scheduleEndIconReset() {
        // Posting defers the change to the view's queue. Afterwards the end icon just repeats a
        // click on the text view.
        inputLayout?.post {
            inputLayout?.setEndIconOnClickListener { textInput?.performClick() }
            inputLayout?.setEndIconActivated(false)
        }
    }

    override var isReadOnly: Boolean
        get() = readOnly
        set(value) {
            readOnly = value
            textInput?.isEnabled = !readOnly
        }

    override fun clearInput() {
        paramField?.clearValue()
        // The field is cleared first, so the setter shows the cleared field's display value.
        value = ""
        scheduleEndIconReset()
        super.clearInput()
    }

    fun setClickListener(l: View.OnClickListener?) {
        listener = l
    }

    override fun setParameterField(field: ApiParameterField) {
        super.setParameterField(field)
        setStateBaseOnField(field)
    }

    private fun bindViews() {
        inputLayout = findViewById(ViewIds.chooserLayout)
        textInput = findViewById(ViewIds.chooserBtn)
        textInput?.setOnClickListener { chooser ->
            listener?.onClick(chooser)
            onInputClick()
        }
    }

    open fun setStateBaseOnField(field: ApiParameterField) {
        //Regular value field
        when {
            // A display value takes priority. A range field that has one goes through this branch,
            // not the range branch.
            field.getDisplayValue(context) != null -> {
                value = field.getDisplayValue(context)
                onDisplayValueSet()
            }

            // Range Fields
            field is RangeApiParameterField -> {
                val text = RangeFormatter.formatRange(
                    context,
                    field.getValue("from"),
                    field.getValue("to")
                )
                // An empty formatted range leaves the current text and state as they are.
                if(text.isNotEmpty()) {
                    textInput?.text = text
                    showFilledState()
                }
            }
        }

        // The clear icon is set only when the input is clearable, not read-only, and the field has
        // a non-empty display value.
        if (isClearable && isReadOnly.not()) {
            val fieldValue = field.getDisplayValue(context)
            if (!fieldValue.isNullOrEmpty()) {
                scheduleEndIconActivate()
            }
        }
    }

    override fun scheduleEndIconActivate() {
        // Posted the same way as the reset. Posts run in order, so whichever one was scheduled
        // last sets the end icon's final behaviour.
        inputLayout?.post {
            inputLayout?.setEndIconOnClickListener {
                clearInput()
            }
            inputLayout?.setEndIconActivated(true)
        }
    }

}
