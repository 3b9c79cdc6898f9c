/*
 * Shows a spinner whose items are the labels of a key-to-label map, listed in a separate key
 * order, and converts between the selected label and its key. Construction inflates the layout,
 * binds the spinner and calls fillViews, which runs prepareData to rebuild the item list, adapter,
 * hint and listeners. setParameterField later loads keys, labels and a stored value from a
 * ValueParameterField. setValue selects by key and clears isChangedByUser so the selection
 * callback skips change notifications, while getValue maps the selected label back to its key.
 */
package pl.velvolin.widgets.inputs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import com.norravia.common.legacy.R
import com.norravia.common.legacy.adapters.SpinnerHintAdapter
import com.norravia.common.legacy.widgets.SpinnerWithHint
import com.syletia.olx.posting.models.ParameterField
import pl.norravia.validators.exceptions.ValidationErrorUtil
import pl.norravia.validators.exceptions.ValidationException
import pl.norravia.validators.multi.StringMultiValidator
import pl.velvolin.data.fields.ValueParameterField

@Deprecated("Use {@link com.norravia.common.legacy.widgets.inputs.api.InputSpinner} instead.")
open class InputSpinner : GenericInputBase {

    var mAdapter: SpinnerHintAdapter? = null
    var mData: Map<String, String>? = null
    /**
     * Keys in display order; entries of mData are shown only in this order, and keys missing from
     * it are never shown.
     */
    private var mOrder: List<String> = arrayListOf()
    /**
     * Labels currently shown, rebuilt from mOrder and mData; setValue looks up positions here, so
     * it must match the adapter's items.
     */
    private val mObjects = mutableListOf<String>()
    var mValue: SpinnerWithHint? = null
    var valueChangeListener:((String) -> Unit)? = null

    /**
     * Cleared just before a programmatic setSelection and set back to true at the end of every
     * onItemSelected, so only the next selection event is treated as not coming from the user.
     */
    var isChangedByUser = true

    /**
     * Takes no attributes, so isClearable keeps its default.
     */
    constructor(context: Context?) : super(context) {
        buildView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
        buildView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        applyAttributes(context, attrs)
        buildView()
    }

    /**
     * Reads only index 0 of the PostEditText styleable, and only when it is set; the typed array
     * is recycled afterwards.
     */
    private fun applyAttributes(context: Context,attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.PostEditText, 0, 0)
        if (a.hasValue(0))
            isClearable = a.getBoolean(0, false)
        a.recycle()
    }

    private fun bindViews() {
        mValue = this.findViewById(pl.tablica.R.id.spinner)
        fillViews()
    }

    private fun buildView() {
        inflateView()
        bindViews()
    }

    override fun fillViews() {
        super.fillViews()
        prepareData()
        showTitle(if (field == null) null else label)
    }

    /**
     * Returns the key whose label matches the selected item, or an empty string when there is no
     * data or nothing is selected.
     */
    override fun getValue(): String {
        return if (mData == null || mValue?.selectedItem == null)
                ""
            else
            getKeyByValue(mData!!, mValue?.selectedItem.toString())?: ""
    }

    /**
     * Scans entries in the map's iteration order and returns the first key whose value equals
     * value, so with duplicate labels the earliest key wins.
     */
    private fun <T, E> getKeyByValue(map: Map<T, E>, value: E): T {
        return map
                .filter { (_, v) -> v == value }
                .map { (k, _) -> k }
                .first()
    }

    /**
     * Rebuilds the list and adapter before hiding the clear button and handing on to the base
     * handler.
     */
    override fun onClearBtnClick() {
        prepareData()
        hideClearBtn()
        super.onClearBtnClick()
    }

    private fun inflateView() {
        contents = LayoutInflater.from(context).inflate(pl.tablica.R.layout.widget_input_spinner, null)
    }

    private fun setDataAndOrderAndPrepare(localOrder: List<String>, localData: Map<String, String>) {
        mData = localData
        mOrder = localOrder
        prepareData()
    }

    /**
     * Builds a fresh adapter from a copy of mObjects on each call and reinstalls the hint and
     * listeners; when the spinner is not bound, no new adapter is made.
     */
    open fun prepareData() {
        prepareObjectsListFromDataAndOrder()
        mValue?.let {
            mAdapter = SpinnerHintAdapter(context, mObjects.toList(), android.R.layout.simple_spinner_item, it)
        }
        mAdapter?.setDropDownViewResource(pl.tablica.R.layout.support_simple_spinner_dropdown_item)
        val localLabel = label
        mValue?.apply {
            val localAdapter = mAdapter
            if(localAdapter != null) {
                adapter = localAdapter
            }
            // Falls back to the choose string when the label is null or empty.
            this.hint = if (localLabel != null && !localLabel.isEmpty()) localLabel else this.resources.getString(pl.norravia.cee.R.string.choose)
            this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    this@InputSpinner.validate(true)
                    this@InputSpinner.showClearBtnIfClearable()
                    // Programmatic selections skip callOnChange and the listener, but validation
                    // and the clear button still update.
                    if (isChangedByUser){
                        this@InputSpinner.callOnChange()
                        valueChangeListener?.invoke(adapter.getItem(position).toString())
                    }
                    isChangedByUser = true
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    this@InputSpinner.validate(true)
                }
            }
            this.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    this@InputSpinner.triggerIsActive()
                } else {
                    this@InputSpinner.triggerIsInactive()
                }
            }

        }
    }

    /**
     * Example: order [a, b, c] with data {a: Red, b: empty} gives [Red]; b is dropped as empty and
     * c as absent.
     */
    fun prepareObjectsListFromDataAndOrder() {
        mObjects.clear()
        if(mData != null) {
            mOrder.forEach { key ->
                var value = mData!![key]
                if (value != null && value.isEmpty()) {
                    value = null
                }
                if (value != null) {
                    mObjects.add(value)
                }

            }
        }
    }

    override fun setParameterField(field: ParameterField) {
        super.setParameterField(field)
        if (field is ValueParameterField) {
            val values = field.getValues()
            // Keys give the order and vals the labels, so the adapter exists before the stored
            // value is selected.
            setDataAndOrderAndPrepare(values.keys, values.vals)
            val value: String? = field.getValue()
            if (value != null) {
                // Applies each semicolon-separated key in turn, so the last one found in the data
                // stays selected.
                setValue(value.split(";"))
            }
        }
    }

    override fun setReadOnly(readOnly: Boolean) {
        super.setReadOnly(readOnly)
        mValue?.isEnabled = !readOnly
    }

    fun setValue(value: List<String>) {
        if (!value.isEmpty()) {
            for (s in value) {
                setValue(s)
            }
        }
    }

    /**
     * Validates the key from getValue, not the shown label; on failure it shows the message
     * derived from the exception and returns false.
     */
    fun validate(validator: StringMultiValidator): Boolean {
        try {
            validator.validate(value)
            hideError()
            postInvalidate()
            triggerIsValid()
            return true
        } catch (e: ValidationException) {
            triggerIsNotValid()
            showError(ValidationErrorUtil.getErrorMessageBaseOnValidatorException(
                context, e))
            return false
        }
    }

    /**
     * Does nothing for unknown keys, or when the key's label is already at the selected position;
     * in that case isChangedByUser stays true.
     */
    override fun setValue(value: String?) {
        var idx = -1
        if (mData != null) {
            val element = mData!![value]
            if (element != null) {
                idx = mObjects.indexOf(element)
            }
        }
        if (idx >= 0 && idx != mValue?.selectedItemPosition) {
            // Programmatic selection must not be reported as a user change
            isChangedByUser = false
            mValue?.setSelection(idx)
        }
    }
}
