/*
 * Implements a checkbox form field that inflates its own checkbox layout into the inherited
 * contents area and maps the checked state to string and boolean values. Its init runs after
 * superclass construction, inflating and binding the checkbox. The checkbox's change listener
 * reports validity, fires the onChange listeners and clears any error. Titles are parsed as legacy
 * HTML, validation goes to ValidatorHelper, and saved state is wrapped in ViewState.
 */
package com.norravia.common.legacy.widgets.inputs.api

import android.content.Context
import android.os.Parcelable
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.core.text.HtmlCompat
import com.norravia.common.legacy.R
import com.norravia.common.legacy.widgets.inputs.ValidatorHelper
import kotlin.jvm.JvmOverloads
import pl.norravia.validators.multi.StringMultiValidator

class InputCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : InputBase(context, attrs, defStyle) {

    lateinit var checkBox: CheckBox
        private set

    /**
     * Checked reads as "1" and unchecked as ""; writing null, "" or "0" unchecks the box, while
     * any other string, even "false", checks it.
     */
    override var value: String?
        get() = if (checkBox.isChecked) "1" else ""
        set(value) {
            checkBox.isChecked = value != null && value != "" && value != "0"
        }

    var booleanValue: Boolean
        get() = checkBox.isChecked
        set(value) {
            checkBox.isChecked = value
        }

    init {

        // The superclass constructor has finished by this point, so the inherited layout already
        // exists when setContents runs.
        buildView()
    }


    private fun inflateView() {
        // Inflating with a null root leaves the view without parent layout params until
        // setContents adds it.
        val contents = LayoutInflater.from(context).inflate(R.layout.widget_input_checkbox, null)
        setContents(contents)
    }

    private fun buildView() {
        inflateView()

        // this should be call right after inflating layout
        bindViews()

    }


    // -----------------------------------------------------------------------------
    // Overrides from GenericInputBase
    // -----------------------------------------------------------------------------

    override fun showTitle(title: String?) {
        titleView?.apply {
            visibility = VISIBLE
            text = if (title != null) HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY) else null
        }
    }


    // -----------------------------------------------------------------------------
    // Parcelable
    // -----------------------------------------------------------------------------

    override fun onSaveInstanceState(): Parcelable {
        // The checkbox's own state is saved next to the superclass state, and restore unpacks the
        // same pair.
        val superParcel = super.onSaveInstanceState()
        val checkBoxState = checkBox.onSaveInstanceState()
        return ViewState(superParcel, checkBoxState)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The cast assumes the state came from onSaveInstanceState above; any other Parcelable
        // throws ClassCastException.
        val (parcelableData, checkBoxState) = state as ViewState
        super.onRestoreInstanceState(parcelableData)
        checkBox.onRestoreInstanceState(checkBoxState)
    }

    // -----------------------------------------------------------------------------
    // Bind views
    // -----------------------------------------------------------------------------

    private fun bindViews() {
        checkBox = findViewById(R.id.checkbox)

        // Checking the box triggers the valid callback, but unchecking never triggers the
        // not-valid one; every change notifies the listeners and hides the error.
        checkBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                triggerIsValid()
            }

            callOnChange()
            hideError()
        }

        // this should call at last, because this function fill view with data
        fillViews()
    }

    /**
     * Sets the checkbox text from fieldTitle, left null when fieldTitle is null, and maps focus
     * gain and loss to the active and inactive triggers.
     */
    override fun fillViews() {
        super.fillViews()

        checkBox.apply {
            text = fieldTitle?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    triggerIsActive()
                } else {
                    triggerIsInactive()
                }
            }
        }
    }

    fun setTitle(title: String?) {
        setTextToCheckbox(title)
    }

    private fun setTextToCheckbox(text: String?) {
        // Null text becomes an empty span, while other text is parsed as HTML; the link movement
        // method lets embedded links be tapped.
        var fromHtml: Spanned = SpannedString(text ?: "")
        if (text != null)
            fromHtml = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        checkBox.text = fromHtml
        checkBox.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setValidator(validator: StringMultiValidator) {
        fieldValidator = validator
    }

    override fun validate(userCalled: Boolean): Boolean {
        // Passes this field, the validator set through setValidator (possibly null) and the
        // userCalled flag to ValidatorHelper.
        return ValidatorHelper.validate(this, fieldValidator, userCalled)
    }
}
