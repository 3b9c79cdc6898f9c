/*
 * Builds a form input on a LinearLayout by inflating a shared base layout and binding its title,
 * error, message, clear-button and suggestion views, then serves the PostingInput contract for a
 * ParameterField. setParameterField drives setup: it stores the field, applies read-only, computes
 * the label, calls fillViews, pushes any initial value and builds a validator from the field's
 * validators. Error state is read back from the error TextView's text, so showError and hideError
 * decide what isError reports. Callers are told about changes through status, validation-result,
 * change and clear callbacks, each fired only by the matching trigger or call method.
 */
package pl.velvolin.widgets.inputs

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.text.KeyboardOptions
import androidx.core.text.HtmlCompat
import com.norravia.common.legacy.R
import com.syletia.olx.posting.models.ParameterField
import com.syletia.olx.posting.widgets.PostingInput
import java.util.HashSet
import pl.norravia.validators.multi.MultiValidatorHelper
import pl.norravia.validators.multi.StringMultiValidator
import pl.velvolin.widgets.inputs.validator.ValidatorHelper

/**
 * Base validation class for all input widget components.
 */
@Deprecated("Use {@link com.norravia.common.legacy.widgets.inputs.api.GenericInputBase} instead.")
open class GenericInputBase : LinearLayout, PostingInput {

    private var validationResultInterface: ((Boolean) -> Unit)? = null
    var errorMsg: TextView? = null
    var messageTv: TextView? = null

    override var validator: StringMultiValidator? = null

    // The stored flag is kept, but the reported state comes from the error text view
    override var isError: Boolean? = null
        get() = errorMsg?.text.toString().length > 0
        set(value) {
            field = value
        }

    override var onStatusChangeListener: ((Boolean) -> Unit)? = null
    override var onValidationListener: ((Boolean) -> Unit)? = null
    var field: ParameterField? = null
    override var message: String? = null
    override var errorMessage: String? = null
    /**
     * A HashSet, so adding the same lambda instance twice registers it once, and the order of
     * calls in callOnChange is not defined.
     */
    private val onChangeListeners = HashSet<(ParameterField?) -> Unit>()

    var titleForField: String? = null
    private var fieldReadOnly = false
    override var keyboardOptions: KeyboardOptions = KeyboardOptions.Default
    override var useLabelSuffix = true

    private var clearListener: ((ParameterField?) -> Unit)? = null
    var title: TextView? = null
    private var iconImage: ImageView? = null

    var isClearable: Boolean = true

    private var suggestionContainer: LinearLayout? = null
    var iconResource: Drawable? = null
    var iconDisabled: Boolean = false
    private var useCustomIcon: Boolean = false
    private var clearBtn: View? = null

    private var fieldVisible = true

    /**
     * This constructor skips applyAttributes, so iconResource, iconDisabled and isClearable keep
     * their declared defaults.
     */
    constructor(context: Context?) : super(context) {
        buildView()
    }

    /**
     * Attributes are read before buildView, so flags such as isClearable are set before any view
     * is bound.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
        buildView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        applyAttributes(context, attrs)
        buildView()
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Each value below is copied only when present, leaving the field defaults in place
        // otherwise; the typed array must be recycled once read.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CommonPostParams, 0, 0)

        if (attributes.hasValue(R.styleable.CommonPostParams_FieldIcon)) {
            iconResource = attributes.getDrawable(R.styleable.CommonPostParams_FieldIcon)
            useCustomIcon = true
        }

        if (attributes.hasValue(R.styleable.CommonPostParams_IconDisabled)) {
            iconDisabled = attributes.getBoolean(R.styleable.CommonPostParams_IconDisabled, false)
        }

        if (attributes.hasValue(R.styleable.CommonPostParams_Clearable)) {
            isClearable = attributes.getBoolean(R.styleable.CommonPostParams_Clearable, false)
        }

        attributes.recycle()
    }

    private fun bindViews() {
        // The title and message ids come from a different R class than the other ids, so all of
        // these ids must exist in the inflated base layout.
        title = findViewById<View>(pl.norravia.cee.R.id.title) as TextView?
        errorMsg = findViewById<View>(R.id.errorMsg) as TextView?
        messageTv = findViewById<View>(pl.norravia.cee.R.id.message) as TextView?
        clearBtn = findViewById(R.id.iconClear)
        clearBtn?.setOnClickListener { onClearBtnClick() }
        suggestionContainer = findViewById(R.id.suggestionContainer)
        // The suggestion container starts hidden whatever the layout declares.
        suggestionContainer?.visibility = View.GONE
    }

    private fun buildView() {
        val inflater = LayoutInflater.from(context)
        // Attaches to this view as root, so the layout's views become children of this
        // LinearLayout and findViewById in bindViews can reach them.
        inflater.inflate(baseLayout, this, true)
        bindViews()
    }

    val baseLayout: Int
        get() = R.layout.widget_input_base_legacy

    override fun getError(): String? {
        return errorMsg?.text.toString()
    }

    override fun setValue(value: String?) {
    }

    override fun getValue(): String? {
        return null
    }

    override fun getLabel(): String? {
        if (field != null) {
            var suffix = ""
            // Example: label "Area", suffix "m2", useLabelSuffix true and a "required" validator
            // give "Area (m2)*"; an empty or null suffix adds no brackets.
            if (useLabelSuffix && field!!.suffix != null && "" != field!!.suffix) {
                suffix = " (" + field!!.suffix + ")"
            }
            return field!!.label + suffix + getParamRequiredSuffix(field!!)
        }

        return ""
    }

    override fun getParamRequiredSuffix(field: ParameterField): String {
        // Required if either the field's validator map has a "required" key or the current
        // validator reports required.
        if (field.validators?.containsKey("required") == true || validator?.isRequired == true) {
            return REQUIRED_SYMBOL
        }
        return ""
    }

    override fun buildValidator(validators: Map<String, String>) {
        // Only the "required" key is read; any other entry in the map is ignored, and the new
        // validator replaces the previous one.
        val builder = MultiValidatorHelper.Builder()
        if (validators.containsKey("required")) {
            builder.withRequired(true)
        }
        validator = builder.build()
    }

    override fun validate(userCalled: Boolean): Boolean {
        // Validation is delegated to ValidatorHelper with this widget and its current validator,
        // which is null until buildValidator has run.
        return ValidatorHelper.validate(this, validator, userCalled)
    }

    override fun setReadOnly(ro: Boolean) {
        setFieldReadOnly(ro)
    }

    override fun getFieldReadOnly(): Boolean {
        return fieldReadOnly
    }

    fun getContentsContainer(): ViewGroup {
        return findViewById(R.id.contents)
    }

    fun setContents(view: View?) {
        // Index 0 puts the view ahead of any children the contents container already has.
        getContentsContainer().addView(view, 0)
    }

    fun setFieldTitle(value: String?) {
        titleForField = value
        if (title != null) {
            title!!.text = value
        }
    }

    fun setIsClearable(isClearable: Boolean) {
        this.isClearable = isClearable
        // Hiding first makes the result depend only on the new flag: the button shows again only
        // when clearable and not read-only.
        hideClearBtn()
        showClearBtnIfClearable()
    }

    override fun setFieldReadOnly(fieldReadOnly: Boolean) {
        this.fieldReadOnly = fieldReadOnly
    }

    fun triggerIsActive() {
        onStatusChangeListener?.invoke(true)
    }

    fun triggerIsInactive() {
        onStatusChangeListener?.invoke(false)
    }

    fun triggerIsValid() {
        validationResultInterface?.invoke(true)
    }

    fun triggerIsNotValid() {
        validationResultInterface?.invoke(false)
    }

    override fun setOnClearListener(listener: (ParameterField?) -> Unit) {
        clearListener = listener
    }

    override fun addOnChangeListener(listener: (ParameterField?) -> Unit) {
        onChangeListeners.add(listener)
    }

    override fun callOnChange() {
        // Every listener receives null rather than the current field.
        for (listener in onChangeListeners) {
            listener(null)
        }
    }

    override fun setValidationResultListener(listener: ((Boolean) -> Unit)?) {
        validationResultInterface = listener
    }

    override fun setStatusChangeListener(listener: ((Boolean) -> Unit)?) {
        this.onStatusChangeListener = listener;
    }

    override fun getParameterField(): ParameterField? {
        return field
    }

    override fun setParameterField(field: ParameterField) {
        this.field = field
        setReadOnly(field.isReadOnly)
        // The label is computed before buildValidator below, so a required mark here comes from
        // the field's own validators or a validator built earlier.
        this.titleForField = getLabel()
        fillViews()
        val value = field.value
        if (value != null) {
            // setValue is only called for a non-null value, so a field without one leaves the
            // widget's content as it is.
            setValue(value)
        }
        val validators = field.validators
        if (validators != null && !validators.isEmpty()) {
            buildValidator(validators)
        }
    }

    /**
     * Called by setParameterField after the title and read-only state are set and before any value
     * is applied.
     */
    open fun fillViews() {
        iconImage?.visibility = View.VISIBLE
        iconImage?.setImageDrawable(iconResource)
    }

    open fun hideError() {
        errorMsg?.let { errorMsgTv ->
            errorMsgTv.text = ""
            errorMsgTv.visibility = View.GONE
        }
    }

    override fun showError(msg: String?) {
        // A null or empty message is treated as clearing the error rather than showing an empty
        // one.
        if (msg.isNullOrEmpty()) {
            hideError()
        } else {
            errorMsg?.let { errorMsgTv ->
                errorMsgTv.text = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
                errorMsgTv.visibility = View.VISIBLE
            }
        }
    }

    override fun showMessage(message: String?) {
        messageTv?.let { messageTvView ->
            messageTvView.text = message?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            // Lets links in the HTML message respond to taps.
            messageTvView.movementMethod = LinkMovementMethod.getInstance()
            messageTvView.visibility = View.VISIBLE
        }
    }

    open fun hideTitle() {
        title?.visibility = View.GONE
    }

    open fun showTitle(title: String?) {
        this.title?.let { titleTv ->
            titleTv.text = title
            titleTv.visibility =
                if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun show() {
        // setFieldVisible already sets the visibility, so the next line only repeats it.
        setFieldVisible(true)
        visibility = View.VISIBLE
    }

    fun hide() {
        setFieldVisible(false)
        visibility = View.GONE
    }

    override fun setFieldVisible(value: Boolean) {
        fieldVisible = value
        visibility = if (value) VISIBLE else GONE
    }

    override fun getFieldVisible(): Boolean {
        // Reads the view's actual visibility, not the fieldVisible flag, so a direct visibility
        // change is reflected here too.
        return visibility == VISIBLE
    }

    fun showClearBtnIfClearable() {
        if (isClearable && !getFieldReadOnly()) {
            showClearBtn()
        }
    }

    open fun showClearBtn() {
        clearBtn?.visibility = View.VISIBLE
    }

    open fun hideClearBtn() {
        clearBtn?.visibility = View.GONE
    }

    override fun clearField() {
        // Both clearing paths invoke the clear listener with null and do not reset any view
        // themselves.
        clearListener?.invoke(null)
    }

    open fun onClearBtnClick() {
        clearListener?.invoke(null)
    }

    companion object {
        const val REQUIRED_SYMBOL = "*"
    }
}
