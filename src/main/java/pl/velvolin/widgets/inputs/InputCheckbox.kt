/*
 * A checkbox form input that maps a CompoundButton's checked state to the string values used by
 * its GenericInputBase parent. Each constructor first reads any size and line attributes, then
 * inflates the layout and binds the button. Because of that order, subclasses that override
 * inflateView or fillViews run inside the superclass constructor. Toggling the button calls the
 * base class's validity, change and error-hiding hooks, while clicks are passed to
 * onClickListener.
 */
package pl.velvolin.widgets.inputs

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.core.text.HtmlCompat
import com.norravia.common.legacy.R
import com.syletia.olx.posting.models.ParameterField
import pl.velvolin.widgets.inputs.validator.ValidatorHelper

@Deprecated("Use {@link com.norravia.common.legacy.widgets.inputs.api.InputCheckbox} instead.")
open class InputCheckbox : GenericInputBase {
    var mMinCharacters: Int = 0
    var mMaxCharacters: Int = 0
    var mShowCounter: Boolean = false
    var mMinLines: Int = 0
    var mSingleLine: Boolean = false
    var mCompoundButton: CompoundButton? = null
    var onClickListener: ((value: Boolean?) -> Unit)? = null

    constructor(context: Context) : super(context) {
        buildView()
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        attrs?.let {
            applyAttributes(context, it)
        }
        buildView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        applyAttributes(context, attrs)
        buildView()
    }

    /**
     * Reads the PostEditText styleable. mShowCounter is true only when a limit differs from its
     * default: a MaxCharacters of 500 gives true, while 0 and 20000 give false.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        // Load attributes
        val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.PostEditText, 0, 0)

        mMinCharacters = typedArray.getInteger(R.styleable.PostEditText_MinCharacters, 0)
        mMaxCharacters = typedArray.getInteger(R.styleable.PostEditText_MaxCharacters, 20000)
        mShowCounter = mMinCharacters > 0 || mMaxCharacters < 20000

        mMinLines = typedArray.getInteger(R.styleable.PostEditText_MinLines, 1)
        mSingleLine = typedArray.getBoolean(R.styleable.PostEditText_SingleLine, false)

        typedArray.recycle()
    }

    private fun bindViews() {
        mCompoundButton = findViewById(R.id.checkbox)
        // CompoundButton toggles before it invokes click listeners, so the callback receives the
        // new checked state.
        mCompoundButton?.setOnClickListener {
            onClickListener?.invoke(mCompoundButton?.isChecked)
        }
        mCompoundButton?.setOnCheckedChangeListener { _, holder ->
            if (holder) {
                triggerIsValid()
            }
            callOnChange()
            hideError()
        }
        mCompoundButton?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                triggerIsActive()
            } else {
                triggerIsInactive()
            }
        }
        // Runs after the button is found, so fillViews can set its text.
        fillViews()
    }

    private fun buildView() {
        inflateView()
        bindViews()
    }

    public override fun fillViews() {
        super.fillViews()
        mCompoundButton?.text = titleForField
    }

    open fun inflateView() {
        contents = LayoutInflater.from(context).inflate(R.layout.widget_input_checkbox_legacy, null)
    }

    override fun setParameterField(field: ParameterField) {
        super.setParameterField(field)
        // The value goes through setValue, so the field's string decides the initial checked
        // state.
        value = field.value
        setTextToCheckbox(label)
    }

    open fun setTextToCheckbox(text: String?) {
        // The label is parsed as HTML, and LinkMovementMethod makes its links tappable. A null
        // label clears the text.
        val fromHtml = if (text != null) HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY) else null
        mCompoundButton?.text = fromHtml
        mCompoundButton?.movementMethod = LinkMovementMethod.getInstance()
    }

    public override fun showTitle(title: String?) {
        visibility = View.VISIBLE
        this.title?.text = title
    }

    override fun getValue(): String {
        // Checked maps to "1" and unchecked to an empty string, which setValue reads back as
        // unchecked.
        return if (mCompoundButton?.isChecked == true) "1" else ""
    }

    override fun setValue(value: String?) {
        // Null, empty and "0" uncheck the box. Any other string, such as "1" or "true", checks it.
        mCompoundButton?.isChecked = value != null && value != "" && value != "0"
    }

    override fun validate(userCalled: Boolean): Boolean {
        return ValidatorHelper.validate(this, getValidator(), userCalled)
    }

    fun setBooleanValue(value: Boolean) {
        mCompoundButton?.isChecked = value
    }

    fun setTitle(title: String?) {
        setTextToCheckbox(title)
    }
}
