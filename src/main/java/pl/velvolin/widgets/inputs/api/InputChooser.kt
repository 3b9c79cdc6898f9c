/*
 * Shows a parameter field's display value in a tappable text view inside a Material text input
 * layout. Construction inflates the layout, finds the views and then runs initState, which writes
 * into the text view that initViews found. A tap goes to the external listener first and then to
 * onTextClick. The end icon switches between forwarding a tap to the text (empty state) and
 * clearing the field (clear state).
 */
package pl.velvolin.widgets.inputs.api

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import pl.tablica.R
import pl.velvolin.data.fields.openapi.ApiParameterField
import pl.velvolin.data.fields.openapi.RangeApiParameterField
import pl.velvolin.data.parameters.DisplayValues

/**
 * Widget for option selection.
 */
open class InputChooser @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : InputBase(context, attrs, defStyleAttr) {

    protected var textInput: TextView? = null
    protected var listener: View.OnClickListener? = null
    protected var inputLayout: TextInputLayout? = null
    private var readOnly: Boolean = false

    init {
        inflateContents()
        initViews()
        initState()
    }

    private fun initViews() {
        inputLayout = findViewById(R.id.chooserLayout)
        textInput = findViewById<TextView>(R.id.chooserBtn)?.apply {
            setOnClickListener { v ->
                listener?.onClick(v)
                onTextClick()
            }
        }
    }

    private fun inflateContents() {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_input_chooser, contentsContainer, false)
        setContents(view)
    }

    override fun getValue(): String {
        return paramField?.value ?: ""
    }

    final override fun initState() {
        super.initState()
        setValue(value)
        // The title is null while no field is bound; otherwise it is the label.
        title = if (paramField == null) null else label
    }

    override fun setEmptyState() {
        // Posting queues the end icon change on the layout's message queue instead of applying it
        // at once.
        inputLayout?.post {
            // In the empty state, the end icon acts like a tap on the text.
            inputLayout?.setEndIconOnClickListener {
                textInput?.performClick()
            }
            inputLayout?.isEndIconActivated = false
        }
    }

    override fun isReadOnly(): Boolean = readOnly

    override fun clear() {
        paramField?.clearValue()
        setValue("")
        setEmptyState()
        super.clear()
    }

    override fun setClearEndIcon() {
        inputLayout?.post {
            inputLayout?.setEndIconOnClickListener {
                clear()
            }
            inputLayout?.isEndIconActivated = true
        }
    }

    fun setClickListener(l: View.OnClickListener?) {
        listener = l
    }

    override fun setParameterField(field: ApiParameterField) {
        super.setParameterField(field)
        setStateBaseOnField(field)
    }

    override fun setReadOnly(value: Boolean) {
        readOnly = value
        textInput?.isEnabled = !value
    }

    open fun setStateBaseOnField(field: ApiParameterField) {
        if (field.displayValue != null) {
            setValue(field.displayValue)
            refreshLabel()
        } else if (field is RangeApiParameterField) {
            // For a range field without a display value, the text is built from its "from" and
            // "to" entries, and the filled state is set only when that text is non-empty.
            val value = DisplayValues.decodeFromTo(context,
                    field.getValue("from"),
                    field.getValue("to"))
            if (value.isNotEmpty()) {
                textInput?.text = value
                setFilledState()
            }
        }
        // The clear icon appears only on clearable, editable widgets whose field has a display
        // value.
        if (isClearable && !isReadOnly && !TextUtils.isEmpty(field.getDisplayValue())) {
            setClearEndIcon()
        }
    }

    override fun setValue(value: String?) {
        val emptyValue = TextUtils.isEmpty(value)
        // The shown text comes from the bound field's display value, and the argument only picks
        // the state, so a null or empty value gives the empty state.
        textInput?.text = paramField?.displayValue
        when (emptyValue) {
            true -> setEmptyState()
            else -> setFilledState()
        }
        // The mark state is refreshed only for a non-empty value and a non-zero mMarkState.
        if (!emptyValue && mMarkState != 0) {
            refreshMarkState()
        }
    }
}
