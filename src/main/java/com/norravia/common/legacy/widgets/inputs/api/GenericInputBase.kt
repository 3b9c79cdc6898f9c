/*
 * Provides a LinearLayout form field shell that inflates a shared layout with title, error,
 * counter, message, clear button, suggestions and divider views, and takes a subclass's own input
 * into its contents area. Construction runs in a fixed order: styled attributes are read, the
 * layout is inflated and its views bound, then view-level attributes are applied to the bound
 * title. Subclasses override value, label, validate and fillViews. The base reports changes
 * through its onChange listener set and forwards validity and focus status to two optional
 * callback interfaces. Error state lives in the error view's text, which showError, hideError and
 * isError write and read.
 */
package com.norravia.common.legacy.widgets.inputs.api

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.norravia.common.legacy.R
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.jvm.JvmOverloads
import pl.norravia.validators.multi.StringMultiValidator

abstract class GenericInputBase @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Each view reference is filled by bindViews from the inflated layout and stays null when the
     * layout lacks that id.
     */
    var titleView: TextView? = null
    var errorMessageView: TextView? = null
    var fieldCounter: TextView? = null
    var messageView: TextView? = null
    var clearButtonView: View? = null
    var suggestionsContainer: LinearLayout? = null
    var widgetDivider: View? = null

    // Clear Listener
    var clearListener: (() -> Unit)? = null

    /**
     * Optional receivers for focus and validity events; the trigger methods below do nothing while
     * these are null.
     */
    var statusChangeInterface: StatusChangeInterface? = null
    var validationResultInterface: ValidationResultInterface? = null

    // Mark State
    @Retention(AnnotationRetention.SOURCE)
    annotation class MarkState
    /**
     * Holds one of the MARK_STATE constants, but the annotation is kept in source only and puts no
     * limit on the Int stored.
     */
    @MarkState
    var mMarkState = MARK_STATE_EMPTY

    // OnChangeListeners
    val onChangeListeners = HashSet<() -> Unit>()
    var fieldValidator: StringMultiValidator? = null
    open var fieldTitle: String? = null

    /**
     * Read from the Clearable attribute during construction; showClearBtnIfClearable combines it
     * with isReadOnly.
     */
    var isClearable: Boolean = true
    /**
     * Setting this also changes the view's own visibility, true to VISIBLE and false to GONE, so
     * the flag and the on-screen state stay in step.
     */
    var fieldVisible: Boolean = true
        set(value) {
            field = value
            setVisibility(if (value) VISIBLE else GONE)
        }

    /**
     * When true, showClearBtnIfClearable keeps the clear button hidden even for a clearable field.
     */
    open var isReadOnly: Boolean = false

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so isClearable
     * already holds its default of true when applyAttributes reads it. Inflating before
     * applyViewAttributes lets that pass reach a bound titleView.
     */
    init {
        applyAttributes(context, attrs)

        buildView()

        // apply attribute after we have bind views
        applyViewAttributes(attrs)
    }

    /**
     * Only overwrites isClearable when the Clearable attribute is present; the TypedArray is
     * recycled once the value is read.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.CommonPostParams,
            0, 0
        )

        if (a.hasValue(R.styleable.CommonPostParams_Clearable)) {
            isClearable = a.getBoolean(R.styleable.CommonPostParams_Clearable, isClearable)
        }

        a.recycle()
    }

    private fun buildView() {
        val inflater = LayoutInflater.from(context)
        // Attaches the shared layout directly under this LinearLayout, so the ids looked up in
        // bindViews resolve inside it.
        inflater.inflate(baseLayout, this, true)
        bindViews()
    }

    /**
     * The TypedArray here is recycled, like the one in applyAttributes.
     */
    private fun applyViewAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonPostParams, 0, 0)

        // Applies the FieldTextStyle resource as the title's text appearance; the fallback style
        // is used only when the attribute holds no resource id, and nothing happens without a
        // titleView.
        if (a.hasValue(R.styleable.CommonPostParams_FieldTextStyle)) {
            titleView?.setTextAppearance(
                a.getResourceId(
                    R.styleable.CommonPostParams_FieldTextStyle,
                    com.norravia.ui.R.style.OlxWidget_TextView_P2
                )
            )
        }

        a.recycle()
    }

    private fun bindViews() {
        titleView = findViewById(R.id.title)
        errorMessageView = findViewById(R.id.errorMsg)
        fieldCounter = findViewById(R.id.counter)
        messageView = findViewById(R.id.message)
        clearButtonView = findViewById(R.id.iconClear)
        // Tapping the clear icon goes through clearField, so a subclass override also handles the
        // tap.
        clearButtonView?.setOnClickListener { clearField() }
        suggestionsContainer = findViewById(R.id.suggestionContainer)
        widgetDivider = findViewById(R.id.widgetDivider)

        // Suggestions start hidden; nothing in this class shows them again.
        suggestionsContainer?.visibility = GONE
    }

    /**
     * Computed on each read rather than stored, so it already works during init although it is
     * declared after the init block.
     */
    val baseLayout: Int
        get() = R.layout.widget_input_base

    // */*/*/*/*/ VIEWS /*/*/*/*
    open fun clearField() {
        // The base only notifies the clear listener; no view content is cleared here.
        clearListener?.invoke()
    }

    open fun showError(msg: String?) {
        // Null or empty messages clear the error instead; other messages are parsed as legacy-mode
        // HTML, so "<b>Required</b>" shows as bold text.
        if (msg.isNullOrEmpty()) {
            hideError()
        } else {
            errorMessageView?.text = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
            errorMessageView?.visibility = VISIBLE
        }
    }

    open fun showTitle(title: String?) {
        titleView?.apply {
            visibility = VISIBLE
            text = title
        }
    }

    open fun hideError() {
        // Emptying the text, not just hiding the view, is what makes isError return false
        // afterwards.
        errorMessageView?.text = ""
        errorMessageView?.visibility = GONE
    }

    open fun show() {
        fieldVisible = true
        visibility = VISIBLE
    }

    open fun hide() {
        fieldVisible = false
        visibility = GONE
    }

    open fun showClearBtn() {
        clearButtonView?.visibility = VISIBLE
    }

    open fun hideClearBtn() {
        clearButtonView?.visibility = GONE
    }

    open fun isError(): Boolean {
        // True only when the error view exists and shows non-empty text.
        return errorMessageView?.text?.isNotEmpty() == true
    }

    val contentsContainer: ViewGroup
        get() = findViewById(R.id.contents_container)

    /**
     * Converts margin from dp to pixels using the screen density and truncates the result, e.g. 16
     * dp at density 2.75 gives 44 px. That value becomes the left and right margins of both the
     * contents and title containers, and their top and bottom margins are set to zero.
     */
    fun applyDividerMargins(margin: Float) {
        val pxMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            margin,
            resources.displayMetrics
        ).toInt()
        contentsContainer.apply {
            // The cast throws if the parent does not supply margin layout params; reassigning
            // layoutParams makes the view apply the changed margins.
            val marginLayoutParams = layoutParams as MarginLayoutParams
            marginLayoutParams.setMargins(pxMargin, 0, pxMargin, 0)
            layoutParams = marginLayoutParams
        }
        titleContainer.apply {
            val marginLayoutParams = layoutParams as MarginLayoutParams
            marginLayoutParams.setMargins(pxMargin, 0, pxMargin, 0)
            layoutParams = marginLayoutParams
        }
    }

    val titleContainer: ViewGroup
        get() = findViewById(R.id.titleContainer)

    /**
     * Looked up on each access; setContents inserts subclass input here.
     */
    val contents: ViewGroup
        get() = findViewById(R.id.contents)

    /**
     * The base has no value: reads give null and writes are discarded unless a subclass overrides
     * both.
     */
    open var value: String?
        get() = null
        set(value) {
        }

    open val label: String
        get() = ""

    val error: String
        get() = errorMessageView?.text.toString()

    /**
     * Fills the views with the widget's current data.
     * */
    open fun fillViews() {}

    /**
     * Validates the input. The base implementation always accepts it.
     *
     * @param userCalled
     *  - whether the validation was requested by the user
     * @return true if view is valid, otherwise false
     * */
    open fun validate(userCalled: Boolean): Boolean {
        return true
    }

    /**
     * The title is removed from the layout, but the counter only becomes INVISIBLE, so its space
     * is kept.
     */
    fun hideTitle() {
        titleView?.visibility = View.GONE
        fieldCounter?.visibility = View.INVISIBLE
    }


    // Content
    fun setContents(child: View?) {
        // Inserting at index 0 places the child before any views already in contents.
        contents.addView(child, 0)
    }

    fun addOnChangeListener(listener: () -> Unit) {
        // Backed by a HashSet, so adding the same lambda instance twice registers it only once.
        onChangeListeners.add(listener)
    }

    fun callOnChange() {
        // Listeners run in the set's unspecified order; adding or removing listeners from inside
        // one during this loop throws ConcurrentModificationException.
        for (onChangeListener in onChangeListeners) {
            onChangeListener()
        }
    }

    // Change State
    fun triggerIsValid() {
        // Each trigger method forwards to its receiver and does nothing when that receiver is
        // null.
        if (validationResultInterface != null) {
            validationResultInterface!!.onValid()
        }
    }

    fun triggerIsNotValid() {
        if (validationResultInterface != null) {
            validationResultInterface!!.onNotValid()
        }
    }

    fun triggerIsActive() {
        if (statusChangeInterface != null) {
            statusChangeInterface!!.onActivate()
        }
    }

    fun triggerIsInactive() {
        if (statusChangeInterface != null) {
            statusChangeInterface!!.onDeactivate()
        }
    }

    fun setOnClearListener(listener: () -> Unit) {
        clearListener = listener
    }

    fun setIsClearable(clearable: Boolean) {
        // Hiding first means the button ends hidden when the field is not clearable or is
        // read-only, and shown otherwise.
        isClearable = clearable
        hideClearBtn()
        showClearBtnIfClearable()
    }

    fun showClearBtnIfClearable() {
        if (isClearable && !isReadOnly) {
            showClearBtn()
        }
    }

    fun clearOnChangeListeners() {
        onChangeListeners.clear()
    }

    fun showWidgetDivider(show: Boolean) {
        widgetDivider?.visibility = if (show) VISIBLE else GONE
    }

    /**
     * Receives activation and deactivation through triggerIsActive and triggerIsInactive.
     */
    interface StatusChangeInterface {
        fun onActivate()
        fun onDeactivate()
    }

    /**
     * Receives validity results through triggerIsValid and triggerIsNotValid.
     */
    interface ValidationResultInterface {
        fun onValid()
        fun onNotValid()
    }

    companion object {

        /**
         * Allowed values for mMarkState, which starts at MARK_STATE_EMPTY.
         */
        const val MARK_STATE_VALID = 0
        const val MARK_STATE_EMPTY = 1
        const val MARK_STATE_ERROR = 2
        const val MARK_STATE_INVISIBLE = 3
        const val MARK_STATE_INVISIBLE_WITH_SPACE = 4
    }
}
