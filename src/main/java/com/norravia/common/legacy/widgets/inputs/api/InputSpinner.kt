/*
 * A form input that lets the user pick one of a list of ValueModel entries from a spinner with a
 * hint, and converts between the label it shows and the value it stores. The models list holds the
 * data. rebuildLabels copies each model's label into the list the adapter shows, and setupSpinner
 * rebuilds the adapter and its listeners, so setData runs it again every time. Reading value looks
 * up the selected label in models. Writing value finds that model's label and selects its index
 * with notifyOnSelect cleared, so a programmatic selection does not call notifyValueChanged. The
 * constructor reads attributes before inflating because the background depends on fieldStyle.
 */
package com.norravia.common.legacy.widgets.inputs.api

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import com.norravia.common.R
import com.norravia.common.legacy.widgets.SpinnerWithHint
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.parameter.ValueModel
import com.norravia.common.widgets.adapters.HintSpinnerAdapter
import pl.norravia.validators.StringValidable
import pl.norravia.validators.exceptions.ValidationErrorUtil
import pl.norravia.validators.exceptions.ValidationException

class InputSpinner @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : InputBase(context, attrs, defStyle) {

    lateinit var spinner: SpinnerWithHint
    lateinit var spinnerAdapter: HintSpinnerAdapter
    var fieldStyle: Int = 0
    var clickListener: View.OnClickListener? = null
    protected val models: MutableList<ValueModel> = ArrayList()
    protected val labels: MutableList<String> = ArrayList()
    private var readOnly = false
    // Cleared while a value is selected programmatically so that the change is not reported
    private var notifyOnSelect = true

    /**
     * A fieldStyle of 1 picks the white spinner drawable; any other value keeps the default one.
     */
    private val widgetBackground: Int
        get() {
            var resId = R.drawable.olx_spinner
            if (fieldStyle == 1) {
                resId = R.drawable.olx_spinner_white
            }
            return resId
        }

    init {
        readAttributes(context, attrs)
        initViews()
    }

    /**
     * Linear search by label, so the first model wins when labels repeat; returns null when no
     * label matches.
     */
    fun getValueForLabel(value: String?): String? {
        for (valueModel in models) {
            if (value == valueModel.label) {
                return valueModel.value
            }
        }
        return null
    }

    fun inflateSpinner() {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent and then handed to setContents, which places it in the widget.
        val content: View = inflater.inflate(R.layout.widget_input_spinner, null)
        content.setBackgroundResource(widgetBackground)
        setContents(content)
    }

    fun hasValues(): Boolean {
        return models.isNotEmpty()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupSpinner() {
        // Labels must be refreshed before the adapter is built, because the adapter is given this
        // same list.
        rebuildLabels()
        spinnerAdapter = HintSpinnerAdapter(context, labels, android.R.layout.simple_spinner_item, spinner)
        spinnerAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        spinner.adapter = spinnerAdapter
        // Falls back to the generic choose string when there is no parameter field or it has no
        // label.
        spinner.hint = (paramField?.label ?: spinner.resources.getString(R.string.choose))

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                onSelectionChanged(true)
                refreshStatus()
                if (notifyOnSelect) {
                    notifyValueChanged()
                }
                // Reset after every selection, so only the one selection made by the value setter
                // goes unreported.
                notifyOnSelect = true
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                onSelectionChanged(true)
            }
        }

        spinner.onFocusChangeListener = View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
            if (hasFocus) {
                onFocusGained()
            } else {
                onFocusLost()
            }
        }

        spinner.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                clickListener?.onClick(view)
            }
            // Returning false leaves the touch unconsumed, so the spinner still opens its
            // dropdown; clickListener only observes the release.
            false
        }
    }

    private fun initSpinner() {
        spinner = findViewById(R.id.spinner)
        // spinner must already be assigned, because refreshViews calls setupSpinner, which uses
        // it.
        refreshViews()
    }

    private fun initViews() {
        inflateSpinner()
        initSpinner()
    }

    fun rebuildLabels() {
        labels.clear()
        for (model in models) labels.add(model.label)
    }

    fun validate(validator: StringValidable): Boolean {
        return try {
            // A null value is validated as an empty string.
            validator.validate(value.orEmpty())
            clearError()
            postInvalidate()
            refreshErrorState()
            true
        } catch (e: ValidationException) {
            hideError()
            showError(ValidationErrorUtil.getErrorMessageBaseOnValidatorException(context, e))
            false
        }
    }

    /**
     * Clears the error only once a non-empty value is selected, so an empty selection keeps any
     * shown error. Always returns true.
     */
    fun onSelectionChanged(userCalled: Boolean): Boolean {
        if (value.orEmpty().isNotEmpty()) {
            clearError()
            refreshErrorState()
        }
        return true
    }

    fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Clearable defaults to defaultClearable() and FieldStyle defaults to 0 when the attribute
        // is absent.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonPostParams, 0, 0)
        isClearable = typedArray.getBoolean(
                R.styleable.CommonPostParams_Clearable,
                defaultClearable()
        )
        fieldStyle = typedArray.getInt(R.styleable.CommonPostParams_FieldStyle, 0)
        typedArray.recycle()
    }

    override var value: String?
        get() {
            // For example, if the selected label is "Red" and the model is ("Red", "r"), this
            // returns "r". No selection, or a label that matches no model, returns "".
            return getValueForLabel(if (spinner.selectedItem == null) null
            else spinner.selectedItem.toString()) ?: ""
        }
        set(value) {
            // Value to model, then model label to position. For example, with models (A, "a") and
            // (B, "b"), the value "b" gives label B and index 1. An unknown value gives -1 and
            // leaves the selection as it is.
            val index: Int = models.firstOrNull { it.value == value }?.let { labels.indexOf(it.label) } ?: -1
            // The flag is cleared only when the selection will actually change, so a no-op does
            // not leave it cleared and silence the user's next pick.
            if (index >= 0 && index != spinner.selectedItemPosition) {
                notifyOnSelect = false
                spinner.setSelection(index)
            }
        }

    override fun refreshViews() {
        super.refreshViews()
        setupSpinner()
        fieldTitle = paramField?.label
    }

    override var isReadOnly: Boolean
        get() = readOnly
        set(readOnly) {
            this.readOnly = readOnly
            // Only user interaction is blocked; the value setter can still change the selection.
            spinner.isEnabled = !readOnly
        }

    override fun reinitialize() {
        // The adapter is rebuilt before the value is reset, so the reset acts on the current
        // options.
        setupSpinner()
        resetValue()
        super.reinitialize()
    }

    fun setData(valueModels: List<ValueModel>?) {
        models.clear()
        // A null list leaves the spinner with no options.
        if (valueModels != null) {
            models.addAll(valueModels)
        }
        setupSpinner()
    }

    override fun setParameterField(parameterField: ApiParameterField) {
        super.setParameterField(parameterField)
        if (parameterField is ValueApiParameterField) {
            setData(parameterField.allowedValues)
            val value = parameterField.value
            if (value != null) {
                // The stored value may hold several entries separated by ';'. They are applied in
                // order, so with "a;b", where both match, "b" ends up selected.
                setValue(value.split(';'))
            }
        }
    }

    fun setRequiredErrorIfEmpty() {
        // The getter returns "" when nothing is selected, so this also fires when the spinner has
        // no selection.
        if (value.isNullOrEmpty()) {
            showError(spinner.context.getString(R.string.validation_field_required))
        }
    }

    fun setValue(values: List<String>) {
        for (value in values) this.value = value
    }
}
