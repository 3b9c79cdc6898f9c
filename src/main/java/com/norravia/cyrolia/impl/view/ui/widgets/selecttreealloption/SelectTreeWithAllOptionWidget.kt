/*
 * An Android view that shows a chosen tree entry and, when tapped, loads the root items from a
 * repository, puts an "All" entry in front of them and opens a navigation dialog fragment with
 * itself as the listener. The Builder fills in the fields and then calls defaultItem, which goes
 * through setSelectItem and onValuesSelected to set the labels and the state. setState changes the
 * UI only when the state actually changes: it animates the error label and switches the breadcrumb
 * button between opening navigation (chevron) and clearing the value (close). Each setState call
 * reports the value and state through onValueSelectedListener. Dialogs registered with
 * addDialogToStack are dismissed together.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.selecttreealloption

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.github.alrabex.jetpack.resources.ResourcesVal
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.impl.databinding.SelectTreeExtendedViewLayoutBinding
import com.norravia.cyrolia.impl.view.ui.extensions.collapse
import com.norravia.cyrolia.impl.view.ui.extensions.expand
import com.norravia.cyrolia.impl.view.ui.extensions.getDrawableFromAttrRes
import com.norravia.cyrolia.impl.view.ui.extensions.getSpannedMandatoryLabel
import com.norravia.cyrolia.impl.view.ui.extensions.visible
import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.listener.WidgetListener
import com.norravia.cyrolia.infrastructure.repository.infrastructureExceptionHandler
import com.norravia.cyrolia.view.ui.interfaces.Widget
import com.norravia.cyrolia.view.ui.interfaces.WidgetEntry
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.norravia.cyrolia.view.ui.widgets.selecttree.rerpository.SelectTreeWidgetRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Selector widget whose navigation list starts with an "All" option.
 */

class SelectTreeWithAllOptionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Widget, WidgetListener {

    /**
     * The order of assignments matters: required and isBold are set before hint, because the hint
     * setter calls setHint, which reads both of them.
     */
    object Builder {
        @JvmStatic
        fun build(
            context: Context,
            scope: LifecycleCoroutineScope,
            widgetId: String,
            isEditing: Boolean,
            title: String = "",
            hint: String = "",
            validator: (Widget, WidgetEntryNode) -> Boolean = { _, _ -> true },
            selectedItem: WidgetEntryNode,
            repository: SelectTreeWidgetRepository,
            required: Boolean,
            trackingParameters: Map<String, Any>,
            fm: FragmentManager,
        ): SelectTreeWithAllOptionWidget {
            return SelectTreeWithAllOptionWidget(context).apply {
                this.widgetId = widgetId
                this.scope = scope
                this.isEditing = isEditing
                this.required = required
                this.title = title
                this.isBold = true
                this.hint = hint
                this.fragmentManager = fm
                this.selectedValue = selectedItem
                this.validator = validator
                this.repository = repository
                this.trackingParameters = trackingParameters.toMutableMap()
                // Runs last because it reads title, required and isBold. onValueSelectedListener
                // is still null at this point, so the notifications raised here reach no one.
                defaultItem(selectedItem)
            }
        }
    }

    /**
     * Called from setState on every call, and once more from setSelectItem with VALID.
     */
    var onValueSelectedListener: ((WidgetEntryNode, Widget.State) -> Unit)? = null

    /**
     * Handler for any non-fatal and non-network errors when performing background
     * operations like making repository calls etc. These errors are ignored by normal means
     * via [CoroutineExceptionHandler] and are passed to [handler] instead.
     */
    private val retry: CoroutineExceptionHandler = infrastructureExceptionHandler { handler(it) }

    //UI
    private val binding =
        SelectTreeExtendedViewLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Colour used for the mandatory-field label that setHint builds when required is true.
     */
    private val hintColor by ResourcesVal(Int::class.javaObjectType, this, R.color.widget_label_color)
    /**
     * Applied as the view's minimumHeight in init.
     */
    private val minHeight by ResourcesVal(Int::class.javaObjectType, this, R.dimen.widget_min_height)

    //Attr
    lateinit var widgetId: String

    //Validation params
    var validator: (Widget, WidgetEntryNode) -> Boolean = { _, _ -> true }
    private lateinit var scope: LifecycleCoroutineScope

    lateinit var fragmentManager: FragmentManager
    /**
     * Filled only through addDialogToStack and emptied only by dismissAllDialogs.
     */
    val dialogFragmentsStack: ArrayList<DialogFragment> = arrayListOf()

    // Base initialState
    private var initialListOfElements: List<WidgetEntryNode> = listOf()
    /**
     * An anonymous implementation with no overrides, so it relies entirely on the interface's
     * default members until the Builder supplies a real repository.
     */
    var repository: SelectTreeWidgetRepository = object : SelectTreeWidgetRepository {}

    // State params
    private var currentState: Widget.State = Widget.State.PRISTINE
    var required = false
    var readOnly = false
        private set
    var isEditing = false
    var isBold = false

    //ITEMS INFO
    var trackingParameters: MutableMap<String, Any> = mutableMapOf()
    var selectedValue: WidgetEntryNode = WidgetEntryNode()

    var hint: String = ""
        set(value) {
            field = value
            setHint(value)
        }

    var title: String = ""
    var onClickListener: (Widget) -> Unit = {}
    var onClearClickListener: () -> Unit = {}

    /**
     * Both the breadcrumb text and the button start navigation. setState later swaps the button's
     * handler.
     */
    init {
        //Setup params
        background = getDrawableFromAttrRes(android.R.attr.selectableItemBackground)
        minimumHeight = minHeight

        binding.breadcrumbExtendedView.setOnClickListener { onStartClickListener() }
        binding.breadcrumbButton.setOnClickListener { onStartClickListener() }
    }

    /**
     * When nothing is selected, touchItem is the "All" entry, so the dialog always gets a starting
     * node.
     */
    private fun createAndOpenScreenNavigation() {
        SelectNavigationAllOptionsFragment(
            title = title,
            touchItem = getSelectedValueOrEmpty(selectedValue),
            selectedItem = selectedValue,
            repository = repository,
            widgetListener = this,
            trackingParameters = trackingParameters,
            itemsToBeDisplay = initialListOfElements
        ).show(fragmentManager, SelectNavigationAllOptionsFragment::class.simpleName)
    }

    /**
     * Get selectedValue if it is not empty or the first of initialListOfElements if it is empty.
     * Empty mean that user doesn't selected any item.
     */
    private fun getSelectedValueOrEmpty(selectedValue: WidgetEntryNode) =
        if (selectedValue.isEmpty()) initialListOfElements.first() else selectedValue

    /**
     * The list is fetched again on every tap. Exceptions go to retry, which logs them through
     * handler, and the dialog is then not shown.
     */
    private fun acquireInitialElementsAndOpenScreenNavigation() {
        scope.launch(retry) {

            // This local shadows the field, which is why the assignment below qualifies it with
            // this@SelectTreeWithAllOptionWidget.
            val initialListOfElements: MutableList<WidgetEntryNode> =
                addAllTypeElementAsFirstElementOfTheList()
            // Only the repository call moves to the IO dispatcher. The field assignment and the
            // dialog show run back on the scope's main dispatcher.
            withContext(Dispatchers.IO) {
                initialListOfElements.addAll(repository.provideInitialItems())
            }
            if (initialListOfElements.isEmpty()) return@launch
            this@SelectTreeWithAllOptionWidget.initialListOfElements = initialListOfElements
            createAndOpenScreenNavigation()
        }
    }

    /**
     * Add "All" option at the top of the list (on first element)
     */
    private fun addAllTypeElementAsFirstElementOfTheList(): MutableList<WidgetEntryNode> {
        // Key "*" marks the "All" entry. Its label is the two string resources joined by a single
        // space.
        return mutableListOf(
            WidgetEntryNode(
                "*", context.getString(R.string.all) + " " + context.getString(R.string.parts)
            )
        )
    }

    override val id: String
        get() = widgetId

    override fun setReadOnly() {
        readOnly = true
    }

    override fun setValue(entry: WidgetEntry) {
    }

    private fun setValue(value: WidgetEntryNode) {
        selectedValue = value
    }

    /**
     * The JvmName keeps this function from clashing on the JVM with the generated setter of the
     * selectedValue property, which has the same signature.
     */
    @JvmName("setSelectedValue1")
    fun setSelectedValue(entry: WidgetEntryNode) {
        onValuesSelected(entry)
    }

    /**
     * When required is true, the text is wrapped as a mandatory label tinted with hintColor. Bold
     * is added when isBold is set but never taken away.
     */
    fun setHint(hint: CharSequence) {
        binding.selectedValueView.text =
            if (required) getSpannedMandatoryLabel(hint.toString(), hintColor) else hint
        if (isBold) {
            binding.selectedValueView.setTypeface(
                binding.selectedValueView.typeface,
                Typeface.BOLD
            )
        }
    }

    override val view: View get() = this


    /**
     * Does nothing when readOnly is set. Otherwise it tracks the event, calls onClickListener and
     * then starts the asynchronous load, so the dialog opens later.
     */
    private fun onStartClickListener() {
        if (!readOnly) {
            trackStartEvent()
            onClickListener(this)
            openScreenNavigation()
        }
    }


    private fun openScreenNavigation() {
        acquireInitialElementsAndOpenScreenNavigation()
    }

    private fun handler(exception: Exception) {
        Log.e(
            "SelectTreeWithAllOptionWidget",
            "SelectTreeWithAllOptionWidget is having some problem in background. ${exception.message}",
            exception
        )
    }

    /**
     * With the default validator, this is always true.
     */
    override val isValid: Boolean
        get() = validator(this, selectedValue)

    /**
     * An empty value sends the widget through clear to PRISTINE. Any other value shows its label
     * and moves to VALID.
     */
    private fun onValuesSelected(value: WidgetEntryNode) {
        setValue(value)
        if (selectedValue.isEmpty()) {
            clear()
        } else {
            binding.selectedValueView.text = buildDisplayLabel(value)
            setState(Widget.State.VALID)
        }
    }

    /**
     * For example, "Brakes, " becomes "Brakes". Only one trailing ", " is removed, and labels
     * without it are left unchanged.
     */
    private fun buildDisplayLabel(value: WidgetEntryNode): String = value.label.removeSuffix(", ")

    override fun setSelectBreadcrumbText(text: CharSequence?) {
        binding.breadcrumbExtendedView.text = text
        binding.breadcrumbExtendedView.visibility = View.VISIBLE
    }

    /**
     * The chosen node becomes the selection, and its label goes to the breadcrumb text.
     */
    private fun defaultItem(selectedValue: WidgetEntryNode) {
        val entryNode = getDefaultContentLabel(selectedValue)
        setSelectItem(entryNode)
        setSelectBreadcrumbText(entryNode.label)
    }

    /**
     * A node with an empty label is replaced by a placeholder node keyed "some-key" whose label is
     * the select string.
     */
    private fun getDefaultContentLabel(selectedValue: WidgetEntryNode) =
        selectedValue.takeIf { it.label.isNotEmpty() }
            ?: WidgetEntryNode("some-key", context.getString(R.string.select))

    /**
     * setHint(title) overwrites the label that setSelectedValue just wrote, so selectedValueView
     * ends up showing the title. The entry's label appears only through the breadcrumb. The final
     * notify sends VALID even if the item was empty and clear moved the state to PRISTINE.
     */
    override fun setSelectItem(item: WidgetEntryNode) {
        setSelectedValue(item)
        setHint(title)
        binding.selectedValueView.visibility = View.VISIBLE
        notify(item, Widget.State.VALID)
    }

    /**
     * Sets the message first, so the error label already holds its text when setState expands it.
     */
    override fun showError(msg: String) {
        binding.errorLabel.text = msg
        setState(Widget.State.ERROR)
    }

    override fun clear() {
        selectedValue = WidgetEntryNode()
        // Assigning hint to itself runs the setter again, which writes the hint back into
        // selectedValueView in place of the selected label.
        hint = hint
        onClearClickListener()
        setState(Widget.State.PRISTINE)
    }

    override val isRequired: Boolean get() = required

    /**
     * Each branch does UI work only on an actual transition, comparing against currentState before
     * it is updated. The notification is sent even when the state is unchanged.
     */
    private fun setState(state: Widget.State) {
        when (state) {
            Widget.State.ERROR -> {
                if (currentState != Widget.State.ERROR)
                    displayErrorLabel()
            }

            Widget.State.PRISTINE -> {
                if (currentState != Widget.State.PRISTINE)
                    hideTitleAndErrorLabelAndCleanButton()
            }

            Widget.State.VALID -> {
                if (currentState != Widget.State.VALID)
                    displayTitleAndHideErrorLabelAndCleanButton()
            }
        }
        currentState = state
        notify(selectedValue, state)
    }

    private fun displayErrorLabel() {
        // Expands the error label over 120 ms.
        binding.errorLabel.expand(120L)
    }

    /**
     * Puts the chevron back and makes the button open navigation again, undoing
     * displayTitleAndHideErrorLabelAndCleanButton.
     */
    private fun hideTitleAndErrorLabelAndCleanButton() {
        binding.errorLabel.collapse(120L) { it.visible(false) }
        binding.breadcrumbExtendedView.text = ""
        binding.breadcrumbButton.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_icon_chevron,
            0
        )
        binding.breadcrumbButton.setOnClickListener {
            onStartClickListener()
        }
    }

    /**
     * In the VALID state, the button shows a close icon and clears the selection instead of
     * opening navigation.
     */
    private fun displayTitleAndHideErrorLabelAndCleanButton() {
        binding.errorLabel.collapse(120L) { it.visible(false) }

        binding.breadcrumbButton.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_icon_close,
            0
        )
        binding.breadcrumbButton.setOnClickListener {
            trackEventAndClear()
        }
    }

    private fun trackEventAndClear() {
        // Sends the clear tracking event before the state is reset.
        Ninja.trackEvent("filter_page_carpartscategory_clear")
        clear()
    }

    override fun addDialogToStack(dialog: DialogFragment) {
        dialogFragmentsStack.add(dialog)
    }

    private fun trackStartEvent() {
        Ninja.trackEvent("filter_page_carpartscategory_start", trackingParameters)
    }

    private fun notify(value: WidgetEntryNode, state: Widget.State) {
        onValueSelectedListener?.invoke(value, state)
    }

    /**
     * Dismisses every registered dialog, then clears the list so that later calls do not dismiss
     * them again.
     */
    override fun dismissAllDialogs() {
        dialogFragmentsStack.forEach {
            it.dismiss()
        }
        dialogFragmentsStack.clear()
    }

}
